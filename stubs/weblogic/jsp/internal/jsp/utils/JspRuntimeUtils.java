// Stand-in for the application server's runtime utilities: a tag attribute's value is coerced to
// the setter's type by EL's rules.
package weblogic.jsp.internal.jsp.utils;

import weblogic.servlet.jsp.ELHelper;

public final class JspRuntimeUtils {

    private JspRuntimeUtils() {
    }

    public static Object convertType(Object value, Class type, String attributeName) {
        return ELHelper.FACTORY.coerceToType(value, type);
    }
}
