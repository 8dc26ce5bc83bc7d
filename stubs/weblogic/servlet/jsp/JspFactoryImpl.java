// Stand-in for the application server's JSP runtime: the factory that hands a compiled page its
// page context.
package weblogic.servlet.jsp;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspApplicationContext;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

public class JspFactoryImpl extends JspFactory {

    /**
     * JspFactory's contract applies errorPageURL and needsSession; this stub ignores both.
     */
    public PageContext getPageContext(Servlet servlet, ServletRequest request,
            ServletResponse response, String errorPageURL, boolean needsSession,
            int bufferSize, boolean autoFlush) {
        // The response holds the page's buffer, so that an error can still replace the output.
        response.setBufferSize(bufferSize);
        return new PageContextImpl(servlet, request, response, autoFlush);
    }

    public void releasePageContext(PageContext pageContext) {
        throw new UnsupportedOperationException();
    }

    public JspEngineInfo getEngineInfo() {
        throw new UnsupportedOperationException();
    }

    public JspApplicationContext getJspApplicationContext(ServletContext context) {
        throw new UnsupportedOperationException();
    }
}
