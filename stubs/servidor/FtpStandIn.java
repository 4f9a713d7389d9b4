package servidor;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * Stand-in for the FTP server that Sincro.enviabanco uploads sacs.db to: Apache FtpServer on
 * 127.0.0.1, with the user and password the app logs in with, storing into a folder of its own.
 */
public class FtpStandIn {

    private final FtpServer servidor;

    public FtpStandIn(int porta, File pasta) throws FtpException {
        pasta.mkdirs();
        BaseUser usuario = new BaseUser();
        usuario.setName("FTP_USER_PLACEHOLDER");
        usuario.setPassword("FTP_PASSWORD_PLACEHOLDER");
        usuario.setHomeDirectory(pasta.getAbsolutePath());
        usuario.setAuthorities(Collections.singletonList(new WritePermission()));
        UserManager usuarios = new PropertiesUserManagerFactory().createUserManager();
        usuarios.save(usuario);

        ListenerFactory escuta = new ListenerFactory();
        escuta.setServerAddress("127.0.0.1");
        escuta.setPort(porta);
        FtpServerFactory fabrica = new FtpServerFactory();
        fabrica.addListener("default", escuta.createListener());
        fabrica.setUserManager(usuarios);
        servidor = fabrica.createServer();
    }

    public void start() throws FtpException {
        servidor.start();
    }

    public void stop() {
        servidor.stop();
    }
}
