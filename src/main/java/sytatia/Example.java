/*
 * Runs a short demonstration against a database: it opens a connection from the command-line URL,
 * user and optional password, creates a table, inserts four rows through the three write methods,
 * prints each returned status, prints the rows in id order and finally drops the table.
 */
package sytatia;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;

public class Example {

    public static void main(String[] args) throws SQLException {
        Sql_Db_Vals db = new Sql_Db_Vals();
        // A missing third argument becomes an empty password, and a null connection ends the
        // program without output.
        Connection con = db.createNewConnectionForPool(args[0], args[1],
                args.length > 2 ? args[2] : "");
        if (con == null) {
            return;
        }
        System.out.println(db.queryexecute(con,
                "CREATE TABLE example_rows (id INT PRIMARY KEY, name VARCHAR(20))"));
        System.out.println(db.queryvals(con,
                "INSERT INTO example_rows VALUES (1, 'one')"));
        System.out.println(db.queryvalsbatch(con,
                "INSERT INTO example_rows VALUES (2, 'two')"));
        System.out.println(db.queryvals(con, Arrays.asList(
                "INSERT INTO example_rows VALUES (3, 'three')",
                "INSERT INTO example_rows VALUES (4, 'four')")));
        ResultSet rs = db.selectQueryVals(con,
                "SELECT id, name FROM example_rows ORDER BY id");
        while (rs.next()) {
            System.out.println(rs.getInt(1) + " " + rs.getString(2));
        }
        System.out.println(db.queryexecute(con, "DROP TABLE example_rows"));
        con.close();
    }
}
