// Stand-in for the application server's runtime utilities: a tag attribute's value is coerced to
// the setter's type by EL's rules.
package weblogic.jsp.internal.jsp.utils;

import javax.el.ExpressionFactory;

public final class JspRuntimeUtils {

    private static final ExpressionFactory FACTORY = ExpressionFactory.newInstance();

    private JspRuntimeUtils() {
    }

    public static Object convertType(Object value, Class type, String attributeName) {
        return FACTORY.coerceToType(value, type);
    }
}
