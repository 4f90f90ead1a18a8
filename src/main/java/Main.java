/*
 * Entry point that reads eight positional arguments, fetches the command JSON over FTP, opens the
 * UDP link and shows the window. The order matters: the window needs both the parsed commands and
 * the server's text area, and the receive loop runs last on the main thread.
 */
import FTP.FTPUtil;
import FTP.SemanticManager;

import gui.MainWindow;

import java.net.InetAddress;

import melneVio.Server;

public class Main {

    public static void main(String[] args) throws Exception {

        if (args.length != 8) {
            System.err.println("[JAVA] Please define Ports as arguments. " +
                    "receiverPort, transmitPort, sento ip address, ftpServer url, tfpport, ftpUsername, ftpPassword and ftpFileLocation");
            return;
        }
        // Parsing happens before the try block, so a bad port number or an unresolvable host ends
        // main with an exception rather than a printed trace.
        int rx = Integer.parseInt(args[0]);
        int tx = Integer.parseInt(args[1]);
        InetAddress ip = InetAddress.getByName(args[2]);

        String ftpServer = args[3];
        int ftpPort = Integer.parseInt(args[4]);
        String ftpUserName = args[5];
        String ftpUserPassword = args[6];
        String FileLocation = args[7];


        System.out.println("[JAVA] Starting Java Client");


        //create ftpUtil Object
        try {
            FTPUtil ftpUtil = new FTPUtil(ftpServer, ftpPort, ftpUserName, ftpUserPassword);

            //download JSONFile
            SemanticManager semanticManager = new SemanticManager(ftpUtil.downloadFile(FileLocation, "example.json"));

            //Start Udp Server
            Server server = new Server(ip, rx, tx);

            //create GUI
            new MainWindow(semanticManager.getSensorType(), server, semanticManager.getCommands());


            //Run Server after building GUI; blocks until the server is ended
            server.run();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
