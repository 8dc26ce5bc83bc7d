// Stand-in for the application server's base class of compiled pages: an HttpServlet that is a
// JSP page and hands each request to _jspService.
package weblogic.servlet.jsp;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;

public abstract class JspBase extends HttpServlet implements HttpJspPage {

    public void jspInit() {
    }

    public void jspDestroy() {
    }

    /**
     * Every HTTP method reaches _jspService; HttpServlet would dispatch by method.
     */
    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException {
        _jspService(request, response);
    }
}
