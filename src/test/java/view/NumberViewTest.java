/*
 * Starts the host once on a free port, with an empty temporary folder as resource base, then
 * requests /numberView.jsff over HTTP and checks the rendered table against the numberGenerator
 * bean that the host put in application scope. The server, its servlet context and that original
 * bean sit in static fields that every test shares. Each test that replaces or removes the bean
 * restores it in a finally block, so the other tests still see it whatever order they run in.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;

import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.servlet.jsp.StaleIndicator;

public class NumberViewTest {

    @ClassRule
    public static TemporaryFolder webapp = new TemporaryFolder();

    private static org.eclipse.jetty.server.Server server;
    private static ServletContext application;
    private static NumberGenerator numberGenerator;

    @BeforeClass
    public static void startHost() throws Exception {
        // Port 0 lets Jetty take any free port, and get() reads the port actually bound. The
        // page's source is missing from the empty resource base until the stale test creates it.
        server = weblogic.Server.start(0, webapp.getRoot().getPath());
        application = ((ServletContextHandler) server.getHandler()).getServletContext();
        // This is the same instance the page renders, so its numbers are the expected cells.
        numberGenerator = (NumberGenerator) application.getAttribute("numberGenerator");
    }

    @AfterClass
    public static void stopHost() throws Exception {
        server.stop();
    }

    private static HttpURLConnection get() throws IOException {
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        return (HttpURLConnection) new URL("http://localhost:" + port + "/numberView.jsff")
                .openConnection();
    }

    private static String body(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getInputStream();
        // The \A delimiter makes next() return the whole stream as one token; an empty body throws
        // NoSuchElementException.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    private static List<String> cells(String body) {
        List<String> cells = new ArrayList<String>();
        // The lazy group keeps each row's cell separate, and only rows written exactly as
        // <tr><td>…</td></tr> are counted.
        Matcher cell = Pattern.compile("<tr><td>(.*?)</td></tr>").matcher(body);
        while (cell.find()) cells.add(cell.group(1));
        return cells;
    }

    @Test
    public void showsEachNumberOfTheBeanInARow() throws Exception {
        HttpURLConnection connection = get();
        assertEquals(200, connection.getResponseCode());
        String contentType = connection.getContentType().toLowerCase();
        assertTrue(contentType, contentType.startsWith("text/xml")
                && contentType.contains("charset=utf-8"));
        // This expects the request to have started a session; with no such header, getHeaderField
        // returns null and the test fails on a NullPointerException.
        assertTrue(connection.getHeaderField("Set-Cookie").startsWith("JSESSIONID="));
        String body = body(connection);
        assertTrue(body, body.contains("<h1>List of Numbers</h1>"));
        List<String> expected = new ArrayList<String>();
        for (Integer number : numberGenerator.getNumbers()) {
            expected.add(number.toString());
        }
        assertEquals(10, expected.size());
        assertEquals(expected, cells(body));
    }

    @Test
    public void noBeanGivesAnEmptyTable() throws Exception {
        application.removeAttribute("numberGenerator");
        try {
            HttpURLConnection connection = get();
            assertEquals(200, connection.getResponseCode());
            String body = body(connection);
            // With the attribute gone, the name resolves to null, the table tag iterates nothing
            // and writes only its opening and closing tags.
            assertTrue(body, body.contains("<table id=\"t1\"></table>"));
        } finally {
            application.setAttribute("numberGenerator", numberGenerator);
        }
    }

    @Test
    public void failingExpressionAnswers500() throws Exception {
        application.setAttribute("numberGenerator", new Object());
        try {
            assertEquals(500, get().getResponseCode());
        } finally {
            application.setAttribute("numberGenerator", numberGenerator);
        }
    }

    @Test
    public void pageIsStaleUnlessItsSourceIsUnchanged() throws Exception {
        StaleIndicator page = (StaleIndicator) ((ServletContextHandler) server.getHandler())
                .getServletHandler().getServlets()[0].getServlet();
        File source = new File(webapp.getRoot(), "numberView.jsff");
        TimeZone zone = TimeZone.getDefault();
        // The host compares the page's compiled time zone with the default one, so the zone is
        // pinned for these checks and restored afterwards.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            assertTrue(page._isStale());
            // The page counts as current only while the file's last-modified time equals the
            // timestamp it was compiled with.
            assertTrue(source.createNewFile() && source.setLastModified(1270289222439L));
            assertFalse(page._isStale());
            assertTrue(source.setLastModified(System.currentTimeMillis()));
            assertTrue(page._isStale());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
