// Stand-in for the component tag library: the common part of its tags, which write their markup
// straight to the page's writer.
package oracle.adfinternal.view.faces.unified.taglib;

import java.io.IOException;

import javax.el.ValueExpression;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public abstract class UnifiedTag extends BodyTagSupport {

    public void setJspId(String jspId) {
    }

    protected Object evaluate(ValueExpression expression) {
        return expression.getValue(pageContext.getELContext());
    }

    protected void write(String markup) throws JspException {
        try {
            pageContext.getOut().write(markup);
        } catch (IOException e) {
            throw new JspException(e);
        }
    }

    protected static String escape(Object text) {
        return text == null ? "" : text.toString().replace("&", "&amp;").replace("<", "&lt;");
    }
}
