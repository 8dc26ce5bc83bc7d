// Stand-in for the application server's EL helper: expressions are made by EL's ExpressionFactory
// against the page context's ELContext.
package weblogic.servlet.jsp;

import javax.el.ExpressionFactory;
import javax.el.FunctionMapper;
import javax.el.ValueExpression;
import javax.servlet.jsp.PageContext;

public final class ELHelper {

    public static final ExpressionFactory FACTORY = ExpressionFactory.newInstance();

    private ELHelper() {
    }

    // The page uses no EL functions, so the function mapper it passes (null) is not consulted.
    public static ValueExpression createValueExpression(String expression, Class type,
            PageContext pageContext, FunctionMapper functionMapper) {
        return FACTORY.createValueExpression(pageContext.getELContext(), expression, type);
    }
}
