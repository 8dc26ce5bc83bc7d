// Stand-in for the application server's interface that tells whether a page's source has changed
// since the page was compiled.
package weblogic.servlet.jsp;

public interface StaleChecker {

    boolean isResourceStale(String resource, long timestamp, String serverVersion,
            String timeZone);
}
