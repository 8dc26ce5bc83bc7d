// Stand-in for the component tag library's panel header: its text as a heading, then its body.
package oracle.adfinternal.view.faces.unified.taglib.layout;

import javax.el.ValueExpression;
import javax.servlet.jsp.JspException;

import oracle.adfinternal.view.faces.unified.taglib.UnifiedTag;

public class UnifiedPanelHeaderTag extends UnifiedTag {

    private ValueExpression text;

    public void setText(ValueExpression text) {
        this.text = text;
    }

    public int doStartTag() throws JspException {
        write("<div id=\"" + getId() + "\"><h1>" + escape(evaluate(text)) + "</h1>");
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        write("</div>");
        return EVAL_PAGE;
    }
}
