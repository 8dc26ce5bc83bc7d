// Stand-in for the component tag library's output text: writes its value as text.
package oracle.adfinternal.view.faces.unified.taglib.output;

import javax.el.ValueExpression;
import javax.servlet.jsp.JspException;

import oracle.adfinternal.view.faces.unified.taglib.UnifiedTag;

public class UnifiedOutputTextTag extends UnifiedTag {

    private ValueExpression value;

    public void setValue(ValueExpression value) {
        this.value = value;
    }

    public int doStartTag() throws JspException {
        write(escape(evaluate(value)));
        return SKIP_BODY;
    }
}
