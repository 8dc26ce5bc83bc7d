// Stand-in for the application server's host: Jetty serves the compiled page, with the JSP
// runtime stand-in, the numberGenerator bean in application scope, and a servlet context that
// tells the page whether its source is stale.
package weblogic;

import java.io.File;
import java.util.TimeZone;

import javax.servlet.jsp.JspFactory;

import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import jsp_servlet.__numberview_jsff;
import view.NumberGenerator;
import weblogic.servlet.jsp.JspFactoryImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public class Server {

    // The version this host declares: the one the page was compiled for.
    static final String VERSION = "10.3.3.0";

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 7001, "src/main/webapp").join();
    }

    public static org.eclipse.jetty.server.Server start(int port, String resourceBase)
            throws Exception {
        JspFactory.setDefaultFactory(new JspFactoryImpl());
        org.eclipse.jetty.server.Server server = new org.eclipse.jetty.server.Server(port);
        ServletContextHandler context = new HostContextHandler();
        context.setContextPath("/");
        context.setResourceBase(resourceBase);
        ServletHolder page = context.addServlet(__numberview_jsff.class, "/numberView.jsff");
        context.getServletContext().setAttribute("numberGenerator", new NumberGenerator());
        server.setHandler(context);
        server.start();
        boolean stale = ((StaleIndicator) page.getServlet())._isStale();
        System.out.println("/numberView.jsff is " + (stale ? "stale" : "not stale"));
        return server;
    }

    static class HostContextHandler extends ServletContextHandler {

        HostContextHandler() {
            super(SESSIONS);
            _scontext = new StaleCheckingContext();
        }

        // A resource is stale when its source under the resource base is missing or has another
        // last-modified time, or when it was compiled for another host version or time zone.
        class StaleCheckingContext extends Context implements StaleChecker {

            public boolean isResourceStale(String resource, long timestamp,
                    String serverVersion, String timeZone) {
                String path = getRealPath(resource);
                File source = path == null ? null : new File(path);
                return source == null || !source.isFile() || source.lastModified() != timestamp
                        || !VERSION.equals(serverVersion)
                        || !TimeZone.getDefault().getID().equals(timeZone);
            }
        }
    }
}
