/*
 * Renders a panel header titled "List of Numbers" as a UTF-8 XML response. Inside it sits a table
 * bound to #{numberGenerator.numbers}, with one column that shows each row through an output text.
 * _jspService sets up the page context and writer, then calls renderPanelHeader, which nests
 * renderTable, renderColumn and renderOutputText inside each tag's body loop. Each render method
 * returns true when a tag answers SKIP_PAGE, and that true passes back up the chain so no later
 * tag runs. All tags share one PageContext, so every pushBody must be matched by a popBody.
 * Exceptions travel back to _jspService, which restores the writer and hands them to the page's
 * exception handling.
 */
package jsp_servlet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import oracle.adfinternal.view.faces.unified.taglib.data.UnifiedColumnTag;
import oracle.adfinternal.view.faces.unified.taglib.data.UnifiedTableTag;
import oracle.adfinternal.view.faces.unified.taglib.layout.UnifiedPanelHeaderTag;
import oracle.adfinternal.view.faces.unified.taglib.output.UnifiedOutputTextTag;

import weblogic.jsp.internal.jsp.utils.JspRuntimeUtils;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.ELHelper;

public final class __numberview_jsff extends weblogic.servlet.jsp.JspBase
        implements weblogic.servlet.jsp.StaleIndicator {

    // Walks up from the given tag to the root, destroying and releasing each tag.
    private static void _releaseTags(PageContext pageContext, JspTag t) {
        // The parent is read before release() so the walk can still climb after the tag is
        // released. An exception from release() is swallowed so the remaining ancestors are still
        // processed.
        for (JspTag parent;  t != null;  t = parent) {
            DependencyInjectionHelper.preDestroy(pageContext, t);
            if (t instanceof Tag) {
                Tag tag = (Tag) t;
                parent = tag.getParent();
                try {
                    tag.release();
                }
                catch (Exception e) {}
            }
            else {
                // Any JspTag that is not a classic Tag is cast to SimpleTag. It only gets
                // preDestroy, because it has no release() method.
                parent = ((SimpleTag) t).getParent();
            }
        }
    }

    /**
     * The servlet context must implement StaleChecker, or the cast throws ClassCastException.
     */
    public boolean _isStale() {
        boolean _stale_result;
        _stale_result = _staticIsStale(
                        (weblogic.servlet.jsp.StaleChecker) getServletConfig()
                                .getServletContext());
        return _stale_result;
    }

    public static boolean _staticIsStale(
            weblogic.servlet.jsp.StaleChecker checker) {
        // The resource path, stamp, build string and zone are passed unchanged to the checker,
        // which decides staleness.
        if (checker.isResourceStale("/numberView.jsff", 1270289222439L,
                "10.3.3.0", "Europe/Berlin")) return true;
        return false;
    }

    /**
     * Passed to the writer's encoding setup in _jspService; getBytes sets it to false if UTF-8 is
     * unsupported.
     */
    private static boolean encodedBytesOk = true;
    private static final java.lang.String originalEncoding = "UTF-8".intern();
    /**
     * Returns the block's UTF-8 bytes. On UnsupportedEncodingException it returns null and clears
     * encodedBytesOk, so later writer setup sees false.
     */
    private static byte[] getBytes(java.lang.String block) {
        try {
            return block.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
            return null;
        }
    }

    public void _jspService(HttpServletRequest request,
            HttpServletResponse response)
                    throws java.io.IOException, ServletException {
        ServletConfig config = getServletConfig();
        config.getServletContext();
        JspTag _activeTag = null;
        Object page = this;
        // Arguments: no error page, session needed, an 8192-byte buffer and autoflush enabled.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
                                  this, request, response, null,
                                  true, 8192, true);
        JspWriter out = null;
        // Set before any output is written, so the header still reaches the client.
        response.setHeader("Content-Type",
                 "text/xml; charset=UTF-8");
        out = pageContext.getOut();
        ByteWriter bw = (ByteWriter) out;
        bw.setInitCharacterEncoding(originalEncoding, encodedBytesOk);
        // Keeps the top-level writer so the catch block can pop nested body writers back down to
        // it.
        JspWriter out_ = out;
        // Creates a session if the request has none.
        request.getSession(true);
        try {
            // A true result means a tag asked to skip the rest of the page, so the method just
            // returns.
            if (!renderPanelHeader(request, response, pageContext,
                     _activeTag, null)) return;
        } catch (Throwable thr) {
            // SkipPageException ends the page quietly, with no error handling.
            if (thr instanceof SkipPageException) return;
            while (out != null && out != out_) out = pageContext.popBody();
            _releaseTags(pageContext, _activeTag);
            pageContext.handlePageException(thr);
        }
    }

    /**
     * Configures the header tag (id ph1, no parent) and runs doStartTag. While doAfterBody returns
     * EVAL_BODY_AGAIN it renders the table on each pass, then calls doEndTag. Returns true only if
     * the table chain or this tag's doEndTag yields SKIP_PAGE.
     */
    private boolean renderPanelHeader(ServletRequest request,
                                      ServletResponse response,
                                      PageContext pageContext,
                                      JspTag _activeTag,
                                      JspTag _ancestorTag) throws Throwable {
        JspWriter out = pageContext.getOut();
        ByteWriter bw = (ByteWriter) out;
        UnifiedPanelHeaderTag panelHeader = null;
        int _jspx_eval_h_panelHeader;
        if (panelHeader == null) {
            panelHeader = new UnifiedPanelHeaderTag();
            DependencyInjectionHelper.inject(pageContext, panelHeader);
        }
        panelHeader.setPageContext(pageContext);
        panelHeader.setParent(null);
        panelHeader.setJspId("id0");
        panelHeader.setText(ELHelper.createValueExpression("List of Numbers", java.lang.Object.class, pageContext, null));
        panelHeader.setId((String) JspRuntimeUtils.convertType("ph1", 
                java.lang.String.class, "id"));
        _activeTag = panelHeader;
        // The start result picks the path: SKIP_BODY goes straight to doEndTag, EVAL_BODY_BUFFERED
        // redirects output into a new BodyContent, and any other value writes the body into the
        // current writer.
        _jspx_eval_h_panelHeader = panelHeader.doStartTag();
        if (_jspx_eval_h_panelHeader != Tag.SKIP_BODY) {
        try {
            if (_jspx_eval_h_panelHeader == BodyTag.EVAL_BODY_BUFFERED) {
                // The popBody in the finally block undoes this push even when the body throws or
                // returns early, keeping the writer stack balanced.
                BodyContent _jspx__bc = pageContext.pushBody();
                bw = (ByteWriter) _jspx__bc;
                panelHeader.setBodyContent(_jspx__bc);
                panelHeader.doInitBody();
            }
            do {
                if (renderTable(request,
                        response,
                        pageContext,
                        _activeTag,
                        panelHeader)) {
                    // The skip is passed upward at once, so this tag's doEndTag and release are
                    // not called here.
                    return true;
                }
            } while (panelHeader.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        finally {
            if (_jspx_eval_h_panelHeader == BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
                bw = (ByteWriter) out;
            }
        }
        }
        // On SKIP_PAGE, this tag and every ancestor up the parent chain are pre-destroyed and
        // released.
        if (panelHeader.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(pageContext, panelHeader);
            return true;
        }
        // Normal path: only this tag is pre-destroyed and released, and the parent stays live for
        // the caller.
        _activeTag = panelHeader.getParent();
        DependencyInjectionHelper.preDestroy(pageContext, panelHeader);
        panelHeader.release();
        return false;
    }

    /**
     * Renders the table under the panel header. Its value is the numbers expression, each element
     * is exposed as "row", and row banding is set to 0. The body loop renders the column once per
     * pass that doAfterBody allows. Returns true on SKIP_PAGE from the column chain or from the
     * table's doEndTag.
     */
    private boolean renderTable(ServletRequest request,
                                ServletResponse response,
                                PageContext pageContext,
                                JspTag _activeTag,
                                UnifiedPanelHeaderTag _ancestorTag) throws
            Throwable {
        JspWriter out = pageContext.getOut();
        ByteWriter bw = (ByteWriter) out;
        UnifiedTableTag table = null;
        int _jspx_eval_h_table;
        if (table == null) {
            table = new UnifiedTableTag();
            DependencyInjectionHelper.inject(pageContext, table);
        }
        table.setPageContext(pageContext);
        table.setParent(_ancestorTag);
        table.setJspId("id1");
        // Only an unevaluated value expression is created here; the table tag decides when to
        // evaluate it.
        table.setValue(ELHelper.createValueExpression("#{numberGenerator.numbers}", java.lang.Object.class, pageContext, null));
        table.setVar((String) JspRuntimeUtils.convertType("row", 
                java.lang.String.class, "var"));
        // The literal "0" is wrapped as an expression with int as its expected type.
        table.setRowBandingInterval(ELHelper.createValueExpression("0", int.class, pageContext, null));
        table.setId((String) JspRuntimeUtils.convertType("t1", 
                java.lang.String.class, "id"));
        _activeTag = table;
        _jspx_eval_h_table = table.doStartTag();
        if (_jspx_eval_h_table != Tag.SKIP_BODY) {
        try {
            if (_jspx_eval_h_table == BodyTag.EVAL_BODY_BUFFERED) {
                BodyContent _jspx__bc = pageContext.pushBody();
                bw = (ByteWriter) _jspx__bc;
                table.setBodyContent(_jspx__bc);
                table.doInitBody();
            }
            do {
                if (renderColumn(request,
                        response,
                        pageContext,
                        _activeTag,
                        table)) {
                    return true;
                }
            } while (table.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        finally {
            if (_jspx_eval_h_table == BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
                bw = (ByteWriter) out;
            }
        }
        }
        if (table.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(pageContext, table);
            return true;
        }
        _activeTag = table.getParent();
        DependencyInjectionHelper.preDestroy(pageContext, table);
        table.release();
        return false;
    }

    /**
     * Renders column c1 with the table as its parent; each body pass renders the output text.
     * Returns true when the output text or this column's doEndTag yields SKIP_PAGE.
     */
    private boolean renderColumn(ServletRequest request,
                                 ServletResponse response,
                                 PageContext pageContext,
                                 JspTag _activeTag,
                                 UnifiedTableTag _ancestorTag) throws
            Throwable {
        JspWriter out = pageContext.getOut();
        ByteWriter bw = (ByteWriter) out;
        UnifiedColumnTag column = null;
        int _jspx_eval_h_column;
        if (column == null) {
            column = new UnifiedColumnTag();
            DependencyInjectionHelper.inject(pageContext, column);
        }
        column.setPageContext(pageContext);
        column.setParent(_ancestorTag);
        column.setJspId("id2");
        column.setId((String) JspRuntimeUtils.convertType("c1", 
                java.lang.String.class, "id"));
        _activeTag = column;
        _jspx_eval_h_column = column.doStartTag();
        if (_jspx_eval_h_column != Tag.SKIP_BODY) {
        try {
            if (_jspx_eval_h_column == BodyTag.EVAL_BODY_BUFFERED) {
                BodyContent _jspx__bc = pageContext.pushBody();
                bw = (ByteWriter) _jspx__bc;
                column.setBodyContent(_jspx__bc);
                column.doInitBody();
            }
            do {
                if (renderOutputText(request,
                        response,
                        pageContext,
                        _activeTag,
                        column)) {
                    return true;
                }
            } while (column.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        finally {
            if (_jspx_eval_h_column == BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
                bw = (ByteWriter) out;
            }
        }
        }
        if (column.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(pageContext, column);
            return true;
        }
        _activeTag = column.getParent();
        DependencyInjectionHelper.preDestroy(pageContext, column);
        column.release();
        return false;
    }

    /**
     * Leaf of the chain: configures output text otc1 under the column, then runs start and end
     * with no body processing. Returns true only when doEndTag yields SKIP_PAGE.
     */
    private boolean renderOutputText(ServletRequest request,
                                     ServletResponse response,
                                     PageContext pageContext,
                                     JspTag _activeTag,
                                     UnifiedColumnTag _ancestorTag) throws
            Throwable {
        JspWriter out = pageContext.getOut();
        ByteWriter bw = (ByteWriter) out;
        UnifiedOutputTextTag outputText = null;
        int _jspx_eval_h_outputText;
        if (outputText == null) {
            outputText = new UnifiedOutputTextTag();
            DependencyInjectionHelper.inject(pageContext, outputText);
        }
        outputText.setPageContext(pageContext);
        outputText.setParent(_ancestorTag);
        outputText.setJspId("id3");
        outputText.setId((String) JspRuntimeUtils.convertType("otc1", 
                java.lang.String.class, "id"));
        // #{row} names the variable the table declared through setVar("row"), so it resolves to
        // the current row's element.
        outputText.setValue(ELHelper.createValueExpression("#{row}", java.lang.Object.class, pageContext, null));
        _activeTag = outputText;
        // The start result is stored but not checked; doEndTag runs whatever it is.
        _jspx_eval_h_outputText = outputText.doStartTag();
        if (outputText.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(pageContext, outputText);
            return true;
        }
        // Resets the local active tag to the column before this tag is pre-destroyed and released.
        _activeTag = outputText.getParent();
        DependencyInjectionHelper.preDestroy(pageContext, outputText);
        outputText.release();
        return false;
    }
}
