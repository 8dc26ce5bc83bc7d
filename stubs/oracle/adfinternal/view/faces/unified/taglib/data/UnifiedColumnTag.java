// Stand-in for the component tag library's column: its body in a cell.
package oracle.adfinternal.view.faces.unified.taglib.data;

import javax.servlet.jsp.JspException;

import oracle.adfinternal.view.faces.unified.taglib.UnifiedTag;

public class UnifiedColumnTag extends UnifiedTag {

    public int doStartTag() throws JspException {
        write("<td>");
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        write("</td>");
        return EVAL_PAGE;
    }
}
