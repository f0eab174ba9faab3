/*
 * Checks MySQL reachability: a local Spark session reads the JDBC URL, user and password from the
 * first three arguments, and tries to resolve the "sample" table's schema, then reports the
 * outcome.
 */
package com.mysql

import org.apache.spark.sql.SparkSession

import java.util.Properties

object checkConnection {

  def main(args: Array[String]): Unit = {
    val spark = SparkSession.builder()
      .master("local[*]")
      .appName("testMYSQL")
      .getOrCreate()

    // Fewer than three arguments throw ArrayIndexOutOfBoundsException here, before any connection
    // attempt.
    val jdbcUrl = args(0)
    val jdbcUsername = args(1)
    val jdbcPassword = args(2)

    val connectionProperties = new Properties()
    connectionProperties.setProperty("Driver", "com.mysql.cj.jdbc.Driver")
    connectionProperties.setProperty("user", jdbcUsername)
    connectionProperties.setProperty("password", jdbcPassword)

    var connectionSuccessful = false

    try {
      // Resolving the table's schema is enough to prove the connection works
      spark.read.jdbc(jdbcUrl, "sample", connectionProperties)
      connectionSuccessful = true
    } catch {
      // A failure prints two lines: this exception message, then the generic failure line below.
      case e: Exception =>
        println("Failed to connect to MYSQL database: " + e.getMessage)
    }

    if (connectionSuccessful) {
      println("Successfully connected to MYSQL database!")
    } else {
      println("Failed to connect to MYSQL database.")
    }

    spark.stop()
  }
}
