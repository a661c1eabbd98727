package sytatia;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

/**
 * Thin JDBC helpers that turn SQL errors into a returned "failure:" string or a null instead of
 * throwing them.
 */
public class Sql_Db_Vals {

    /**
     * Returns null, after printing the cause, if the driver class is missing or the connection
     * cannot be made.
     */
    public Connection createNewConnectionForPool(String databaseUrl,
            String userName,
            String password) {
        Connection connection = null;
        try {
            Class.forName("com.mysql.jdbc.Driver");
            connection
                    = DriverManager.getConnection(databaseUrl, userName,
                            password);
            // With auto-commit on, each statement run through the methods below commits as soon as
            // it executes.
            connection.setAutoCommit(true);
            return (connection);
        } catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle);
            return null;
        } catch (ClassNotFoundException cnfe) {
            System.out.println("ClassNotFoundException: " + cnfe);
            return null;
        }
    }

    // Inserting data in mysql database....
    public String queryvals(Connection con, String query) {
        try (Statement stmt = con.createStatement()) {
            stmt.executeUpdate(query);
            stmt.close();
            return "success";
        } catch (SQLException ex) {
            // Callers tell outcomes apart by the text: exactly "success", or "failure:" followed
            // by the driver's message.
            return "failure:" + ex.getMessage();
        }
    }
// Inserting data in mysql database....

    public String queryvalsbatch(Connection con, String query) {
        // The query is prepared with no parameters bound, so it must contain no placeholders.
        try (PreparedStatement stmt = con.prepareStatement(query)) {
            stmt.execute();
            stmt.close();
            return "success";
        } catch (SQLException ex) {
            return "failure:" + ex.getMessage();
        }
    }
    public String queryexecute(Connection con, String query) {
        try (Statement stmt = con.createStatement()) {
            // Unlike executeUpdate, execute accepts any kind of SQL, including statements that
            // return rows.
            stmt.execute(query);
            stmt.close();
            return "success";
        } catch (SQLException ex) {
            return "failure:" + ex.getMessage();
        }
    }

    /**
     * Adds every string to a single batch and sends them together; an empty list still returns
     * "success".
     */
    public String queryvals(Connection con, List<String> query) {
        try (Statement stmt = con.createStatement()) {
            for (int i = 0; i < query.size(); i++) {
                stmt.addBatch(query.get(i));
            }
            stmt.executeBatch();
            return "success";
        } catch (SQLException ex) {
            return "failure:" + ex.getMessage();
        }
    }

    // Returns null if the query fails.
    public ResultSet selectQueryVals(Connection con, String query) {
        try {

            // The Statement is not closed here because closing it would also close the returned
            // ResultSet.
            Statement stmt = con.createStatement();

            ResultSet rs = stmt.executeQuery(query);

            return rs;
        } catch (SQLException ex) {

            return null;
        }

    }

}
