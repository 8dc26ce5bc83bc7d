// Stand-in for the application server's resource injection into tags: this host injects no
// resources, so there is nothing to inject or to destroy.
package weblogic.servlet.jsp;

import javax.servlet.jsp.PageContext;

public final class DependencyInjectionHelper {

    private DependencyInjectionHelper() {
    }

    public static void inject(PageContext pageContext, Object tag) {
    }

    public static void preDestroy(PageContext pageContext, Object tag) {
    }
}
