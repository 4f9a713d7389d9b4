package servidor;

import java.io.File;
import java.nio.file.Paths;

/**
 * Runs the stand-ins alone, for a device or a person: the sales server on 127.0.0.1:8080 (any
 * path, e.g. address 127.0.0.1:8080/sacs) and the FTP server on 127.0.0.1:21, storing into
 * target/ftp. Ends with the process.
 */
public class StandIns {

    public static void main(String[] args) throws Exception {
        SalesServer vendas = new SalesServer(8080, Paths.get("stubs", "dados.txt"));
        vendas.start();
        new FtpStandIn(21, new File("target", "ftp")).start();
        System.out.println("Servidor de vendas em 127.0.0.1:8080, FTP em 127.0.0.1:21 (target/ftp)");
        Thread.currentThread().join();
    }
}
