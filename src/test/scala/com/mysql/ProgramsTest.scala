/*
 * Runs three command-line programs by calling their main methods with a fixed JDBC URL, user and
 * password, capturing their Console output, and checking it for expected success, error or
 * table-listing text.
 */
package com.mysql

import java.io.ByteArrayOutputStream

import org.junit.Assert.{assertFalse, assertTrue}
import org.junit.Test

// Runs each program as a user would, against the server and data from .ci/mariadb.
class ProgramsTest {

  private def run(main: Array[String] => Unit, password: String = "demo_pw"): String = {
    val out = new ByteArrayOutputStream()
    // Console.withOut redirects only Scala Console output while main runs; anything written
    // directly to System.out is not captured.
    Console.withOut(out)(main(Array("jdbc:mysql://localhost:3306/demo", "demo", password)))
    out.toString
  }

  @Test def checkConnectionSucceeds(): Unit =
    assertTrue(run(checkConnection.main).contains("Successfully connected to MYSQL database!"))

  @Test def checkConnectionWithWrongPasswordPrintsErrorAndFailure(): Unit = {
    val printed = run(checkConnection.main, "wrong")
    assertTrue(printed, printed.contains("Failed to connect to MYSQL database: Access denied"))
    assertTrue(printed, printed.contains("Failed to connect to MYSQL database."))
  }

  @Test def retrieveTablesShowsBaseTablesOfMySQLOnly(): Unit = {
    val printed = run(retrieveTables.main)
    assertTrue(printed, printed.contains("| customers|") && printed.contains("|    orders|"))
    // The listing must omit customer_ids while still showing the padded customers and orders rows.
    assertFalse(printed, printed.contains("customer_ids"))
  }
}
