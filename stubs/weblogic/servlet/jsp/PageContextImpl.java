// Stand-in for the application server's JSP runtime: the page context of one request, with
// attributes in page, request, session and application scope, a writer straight to the response,
// and an ELContext that resolves names through findAttribute.
package weblogic.servlet.jsp;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.el.ELContext;
import javax.el.StandardELContext;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.ScopedAttributeELResolver;
import javax.servlet.jsp.el.VariableResolver;

import org.apache.jasper.runtime.JspWriterImpl;

public class PageContextImpl extends PageContext {

    private final Servlet servlet;
    private final ServletRequest request;
    private final ServletResponse response;
    private final JspWriter out;
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private StandardELContext elContext;

    PageContextImpl(Servlet servlet, ServletRequest request, ServletResponse response,
            boolean autoFlush) {
        this.servlet = servlet;
        this.request = request;
        this.response = response;
        this.out = new ResponseWriter(response, autoFlush);
    }

    // Writes straight through to the response, whose writer is taken at the first write.
    static class ResponseWriter extends JspWriterImpl implements ByteWriter {

        private final ServletResponse response;

        ResponseWriter(ServletResponse response, boolean autoFlush) {
            super(response, 0, autoFlush);
            this.response = response;
        }

        public void setInitCharacterEncoding(String encoding, boolean encodedBytesOk) {
            response.setCharacterEncoding(encoding);
        }
    }

    public void initialize(Servlet servlet, ServletRequest request, ServletResponse response,
            String errorPageURL, boolean needsSession, int bufferSize, boolean autoFlush) {
        throw new UnsupportedOperationException();
    }

    public void release() {
        throw new UnsupportedOperationException();
    }

    public HttpSession getSession() {
        return ((HttpServletRequest) request).getSession(false);
    }

    public Object getPage() {
        return servlet;
    }

    public ServletRequest getRequest() {
        return request;
    }

    public ServletResponse getResponse() {
        return response;
    }

    public Exception getException() {
        throw new UnsupportedOperationException();
    }

    public ServletConfig getServletConfig() {
        return servlet.getServletConfig();
    }

    public ServletContext getServletContext() {
        return getServletConfig().getServletContext();
    }

    public void forward(String relativeUrlPath) {
        throw new UnsupportedOperationException();
    }

    public void include(String relativeUrlPath) {
        throw new UnsupportedOperationException();
    }

    public void include(String relativeUrlPath, boolean flush) {
        throw new UnsupportedOperationException();
    }

    public void handlePageException(Exception e) throws ServletException, IOException {
        handlePageException((Throwable) e);
    }

    // There is no error page: the failure goes back to the container.
    public void handlePageException(Throwable t) throws ServletException, IOException {
        if (t instanceof IOException) throw (IOException) t;
        if (t instanceof ServletException) throw (ServletException) t;
        throw new ServletException(t);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    /**
     * Scoped get and set throw UnsupportedOperationException in this stub, whereas the JSP API's
     * PageContext reads or writes the named scope.
     */
    public void setAttribute(String name, Object value, int scope) {
        throw new UnsupportedOperationException();
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public Object getAttribute(String name, int scope) {
        throw new UnsupportedOperationException();
    }

    public Object findAttribute(String name) {
        Object value = attributes.get(name);
        if (value == null) value = request.getAttribute(name);
        HttpSession session = getSession();
        if (value == null && session != null) value = session.getAttribute(name);
        if (value == null) value = getServletContext().getAttribute(name);
        return value;
    }

    // The tags set attributes in page scope alone.
    public void removeAttribute(String name) {
        // The JSP API's removeAttribute(name) removes the name from every scope; this stub clears
        // page scope only, so a request, session or application attribute of that name stays.
        attributes.remove(name);
    }

    public void removeAttribute(String name, int scope) {
        throw new UnsupportedOperationException();
    }

    public int getAttributesScope(String name) {
        throw new UnsupportedOperationException();
    }

    public Enumeration<String> getAttributeNamesInScope(int scope) {
        throw new UnsupportedOperationException();
    }

    public JspWriter getOut() {
        return out;
    }

    public ExpressionEvaluator getExpressionEvaluator() {
        throw new UnsupportedOperationException();
    }

    public VariableResolver getVariableResolver() {
        throw new UnsupportedOperationException();
    }

    public ELContext getELContext() {
        if (elContext == null) {
            elContext = new StandardELContext(ELHelper.FACTORY);
            // Names resolve only through scoped attributes here; a JSP container's ELContext also
            // resolves implicit objects such as param or pageScope, and this one does not.
            elContext.addELResolver(new ScopedAttributeELResolver());
            elContext.putContext(JspContext.class, this);
        }
        return elContext;
    }
}
