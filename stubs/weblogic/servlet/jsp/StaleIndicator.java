// Stand-in for the application server's interface of a page that can tell whether it is stale.
package weblogic.servlet.jsp;

public interface StaleIndicator {

    boolean _isStale();
}
