// Stand-in for the component tag library's table: a row per element of its value, the body
// evaluated once per row with the element exposed under var.
package oracle.adfinternal.view.faces.unified.taglib.data;

import java.util.Collections;
import java.util.Iterator;

import javax.el.ValueExpression;
import javax.servlet.jsp.JspException;

import oracle.adfinternal.view.faces.unified.taglib.UnifiedTag;

public class UnifiedTableTag extends UnifiedTag {

    private ValueExpression value;
    private String var;
    private ValueExpression rowBandingInterval;
    private Iterator<?> rows;
    private int interval;
    private int rowIndex;

    public void setValue(ValueExpression value) {
        this.value = value;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public void setRowBandingInterval(ValueExpression rowBandingInterval) {
        this.rowBandingInterval = rowBandingInterval;
    }

    public int doStartTag() throws JspException {
        Iterable<?> elements = (Iterable<?>) evaluate(value);
        rows = elements == null ? Collections.emptyIterator() : elements.iterator();
        interval = ((Number) evaluate(rowBandingInterval)).intValue();
        rowIndex = 0;
        write("<table id=\"" + getId() + "\">");
        return nextRow() ? EVAL_BODY_INCLUDE : SKIP_BODY;
    }

    public int doAfterBody() throws JspException {
        write("</tr>");
        return nextRow() ? EVAL_BODY_AGAIN : SKIP_BODY;
    }

    public int doEndTag() throws JspException {
        pageContext.removeAttribute(var);
        write("</table>");
        return EVAL_PAGE;
    }

    // Exposes the next element and opens its row; with an interval of 0 no row is banded.
    private boolean nextRow() throws JspException {
        if (!rows.hasNext()) return false;
        pageContext.setAttribute(var, rows.next());
        boolean banded = interval > 0 && (rowIndex / interval) % 2 == 1;
        rowIndex++;
        write(banded ? "<tr class=\"band\">" : "<tr>");
        return true;
    }
}
