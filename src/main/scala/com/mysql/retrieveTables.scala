/*
 * Lists the names of base tables in the "MySQL" schema by reading information_schema.tables over
 * JDBC into a local Spark session and printing them.
 */
package com.mysql

import org.apache.spark.sql.{DataFrame, SparkSession}
import org.apache.spark.sql.functions.col

import java.util.Properties

object retrieveTables {
  def main(args: Array[String]):Unit = {
    val spark = SparkSession.builder().appName("MYSQLretrieval").master("local[*]").getOrCreate()
    Class.forName("com.mysql.cj.jdbc.Driver")
    // Arguments are positional (JDBC URL, user, password), and fewer than three throws.
    val url = args(0)
    val username = args(1)
    val password = args(2)

    val connectionProperties = new Properties()
    connectionProperties.setProperty("user",username)
    connectionProperties.setProperty("password",password)
    // Filtering on table_type BASE TABLE leaves out views.
    val tableNamesDF: DataFrame = spark.read
      .jdbc(url,"information_schema.tables",connectionProperties)
      .filter(col("table_schema") === "MySQL" && col("table_type") === "BASE TABLE")
      .select("table_name")

    tableNamesDF.show()

    // Runs after show, which is the action that performs the JDBC read.
    spark.stop()
  }
}
