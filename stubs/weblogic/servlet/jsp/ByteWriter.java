// Stand-in for the application server's interface of a page writer that is told the page's
// encoding.
package weblogic.servlet.jsp;

public interface ByteWriter {

    void setInitCharacterEncoding(String encoding, boolean encodedBytesOk);
}
