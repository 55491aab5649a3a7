package stubs.remote;

import com.intuit.dms.framework.unitools.net.SocketWrapper;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the remote process: not the real one, only what the project's callers reach. It
 * listens on loopback, speaks the framing of SocketWrapper, answers "ERROR.RPC.UPLOAD" on its login
 * port with the port of its upload listener, and there stores every message other than
 * "Disconnect" as a file in its folder, replying with the stored file's name.
 */
public class RemoteProcessStandIn implements Closeable {
	public static final String UPLOAD_SERVICE = "ERROR.RPC.UPLOAD";

	private final ServerSocket loginListener;
	private final ServerSocket uploadListener;
	private final Path folder;
	private final AtomicInteger stored = new AtomicInteger();

	/**
	 * Port 0 takes a free port.
	 */
	public RemoteProcessStandIn(int loginPort, Path folder) throws IOException {
		this.folder = Files.createDirectories(folder);
		InetAddress loopback = InetAddress.getLoopbackAddress();
		loginListener = new ServerSocket(loginPort, 50, loopback);
		uploadListener = new ServerSocket(0, 50, loopback);
		accept(loginListener, this::login);
		accept(uploadListener, this::upload);
	}

	public int getLoginPort() {
		return loginListener.getLocalPort();
	}

	public int getUploadPort() {
		return uploadListener.getLocalPort();
	}

	private interface Session {
		void serve(SocketWrapper peer) throws IOException;
	}

	private void accept(ServerSocket listener, Session session) {
		Thread acceptor = new Thread(() -> {
			while (!listener.isClosed()) {
				try {
					Socket socket = listener.accept();
					Thread worker = new Thread(() -> {
						try {
							SocketWrapper peer = new SocketWrapper(socket, RemoteProcessStandIn.class);
							try {
								session.serve(peer);
							} finally {
								peer.close();
							}
						} catch (IOException peerGone) {
							// the peer closed its end
						}
					});
					worker.setDaemon(true);
					worker.start();
				} catch (IOException closed) {
					// the listener was closed
				}
			}
		});
		acceptor.setDaemon(true);
		acceptor.start();
	}

	private void login(SocketWrapper peer) throws IOException {
		String service = peer.readData();
		peer.writeData(UPLOAD_SERVICE.equals(service) ? String.valueOf(getUploadPort()) : "Unknown service " + service);
	}

	private void upload(SocketWrapper peer) throws IOException {
		for (String message = peer.readData(); !"Disconnect".equals(message); message = peer.readData()) {
			Path file = folder.resolve("report-" + stored.incrementAndGet() + ".xml");
			Files.writeString(file, message, StandardCharsets.ISO_8859_1);
			peer.writeData("Stored " + file.getFileName());
		}
	}

	@Override
	public void close() throws IOException {
		loginListener.close();
		uploadListener.close();
	}

	/**
	 * Arguments: the login port and the folder for the uploaded files. Runs until stopped.
	 */
	public static void main(String[] args) throws Exception {
		RemoteProcessStandIn standIn = new RemoteProcessStandIn(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("Remote process stand-in: login port " + standIn.getLoginPort() + ", upload port "
				+ standIn.getUploadPort() + ", files in " + standIn.folder.toAbsolutePath());
		Thread.currentThread().join();
	}
}
