/*
 * Opens one logged-in FTP session in the constructor and then downloads remote files over it into
 * local files. The constructor must succeed before downloadFile is used, since downloadFile relies
 * on the connection and settings made there.
 */
package FTP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTPClient;

public class FTPUtil {

    private final FTPClient client = new FTPClient();

    public FTPUtil(String server, int port, String user, String password) throws IOException {

        //connect and log in
        client.connect(server, port);
        // On a rejected login the connection opened above is closed before throwing, so a failed
        // constructor does not leave it open.
        if (!client.login(user, password)) {
            String reply = client.getReplyString();
            client.disconnect();
            throw new IOException("FTP login failed: " + reply);
        }
        // Passive mode makes the client open the data connection, and binary type keeps the file's
        // bytes unchanged rather than converting line endings.
        client.enterLocalPassiveMode();
        client.setFileType(FTPClient.BINARY_FILE_TYPE);
    }

    //download the remote file into a local file of the given name
    public File downloadFile(String remotePath, String localName) throws IOException {

        File file = new File(localName);
        // FileOutputStream creates or empties the local file first, so a failed download still
        // leaves that file behind; try-with-resources closes the stream in both cases.
        try (OutputStream out = new FileOutputStream(file)) {
            if (!client.retrieveFile(remotePath, out)) {
                throw new IOException("FTP download of " + remotePath + " failed: " + client.getReplyString());
            }
        }
        return file;
    }
}
