/*
 * Tests each Sql_Db_Vals method against a local MySQL database named test as root with an empty
 * password. Every test gets a fresh connection and a newly created vals table that is dropped
 * afterwards, so rows never carry over between tests. The write methods are expected to return
 * "success" or "failure:" followed by the driver's message, and a failed connect or select is
 * expected to yield null.
 */
package sytatia;

import static org.junit.Assert.*;

import com.mysql.cj.jdbc.JdbcConnection;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Sql_Db_ValsTest {

    static final String URL = "jdbc:mysql://localhost:3306/test";
    Sql_Db_Vals db = new Sql_Db_Vals();
    Connection con;

    @Before
    public void setUp() {
        con = db.createNewConnectionForPool(URL, "root", "");
        assertEquals("success", db.queryexecute(con,
                "CREATE TABLE vals (id INT PRIMARY KEY, name VARCHAR(20))"));
    }

    @After
    public void tearDown() throws Exception {
        // IF EXISTS keeps teardown from failing after queryexecuteRunsAnyStatement has already
        // dropped the table.
        db.queryexecute(con, "DROP TABLE IF EXISTS vals");
        con.close();
    }

    @Test
    public void connects() throws Exception {
        assertTrue(con.getAutoCommit());
        assertNull(db.createNewConnectionForPool(URL, "root", "wrong"));
    }

    @Test
    public void queryvalsWritesOneStatement() {
        assertEquals("success", db.queryvals(con, "INSERT INTO vals VALUES (1, 'a')"));
        // Reusing id 1 breaks the primary key, so the second insert must report a duplicate-key
        // failure.
        assertTrue(db.queryvals(con, "INSERT INTO vals VALUES (1, 'b')")
                .startsWith("failure:Duplicate"));
    }

    @Test
    public void queryvalsbatchRunsPreparedStatement() {
        assertEquals("success", db.queryvalsbatch(con, "INSERT INTO vals VALUES (1, 'a')"));
        assertTrue(db.queryvalsbatch(con, "INSERT INTO vals VALUES (1, 'b')")
                .startsWith("failure:Duplicate"));
    }

    @Test
    public void queryexecuteRunsAnyStatement() {
        assertEquals("success", db.queryexecute(con, "DROP TABLE vals"));
        assertTrue(db.queryexecute(con, "DROP TABLE vals")
                .startsWith("failure:Unknown table"));
    }

    @Test
    public void queryvalsRunsListAsBatch() throws Exception {
        assertEquals("success", db.queryvals(con, Arrays.asList(
                "INSERT INTO vals VALUES (1, 'a')",
                "INSERT INTO vals VALUES (2, 'b')")));
        // This batch fails on id 2, which the batch above already inserted.
        assertTrue(db.queryvals(con, Arrays.asList(
                "INSERT INTO vals VALUES (3, 'c')",
                "INSERT INTO vals VALUES (2, 'd')"))
                .startsWith("failure:Duplicate"));
        // No statement may stay open on the connection after both batch calls, the failing one
        // included.
        assertEquals(0, con.unwrap(JdbcConnection.class).getActiveStatementCount());
    }

    @Test
    public void selectQueryValsReadsRows() throws Exception {
        db.queryvals(con, "INSERT INTO vals VALUES (1, 'a')");
        ResultSet rs = db.selectQueryVals(con, "SELECT name FROM vals");
        assertTrue(rs.next());
        assertEquals("a", rs.getString(1));
        assertFalse(rs.next());
        // Selecting an unknown column is expected to yield null rather than throw.
        assertNull(db.selectQueryVals(con, "SELECT nothing FROM vals"));
    }
}
