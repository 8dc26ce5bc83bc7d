// Stand-in for the application server's host: Jetty serves the compiled page, with the JSP
// runtime stand-in and the numberGenerator bean in application scope.
package weblogic;

import javax.servlet.jsp.JspFactory;

import org.eclipse.jetty.servlet.ServletContextHandler;

import jsp_servlet.__numberview_jsff;
import view.NumberGenerator;
import weblogic.servlet.jsp.JspFactoryImpl;

public class Server {

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 7001).join();
    }

    public static org.eclipse.jetty.server.Server start(int port) throws Exception {
        JspFactory.setDefaultFactory(new JspFactoryImpl());
        org.eclipse.jetty.server.Server server = new org.eclipse.jetty.server.Server(port);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/");
        context.addServlet(__numberview_jsff.class, "/numberView.jsff");
        context.getServletContext().setAttribute("numberGenerator", new NumberGenerator());
        server.setHandler(context);
        server.start();
        return server;
    }
}
