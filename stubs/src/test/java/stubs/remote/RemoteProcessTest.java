package stubs.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.intuit.dms.framework.unitools.logging.ErrorSCMConnection;
import com.intuit.dms.framework.unitools.net.EclipseSocket;
import com.intuit.dms.framework.unitools.net.SocketWrapper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RemoteProcessTest {

	@TempDir
	Path dir;

	/** Exposes the wrapper's state, so the test knows when a read is under way. */
	static class ProbedWrapper extends SocketWrapper {
		ProbedWrapper(Socket socket) throws IOException {
			super(socket);
		}

		boolean reading() {
			return getState() == READING;
		}
	}

	@Test
	void framedTextCrossesWholeAndOneOperationRunsAtATime() throws Exception {
		try (RemoteProcessStandIn standIn = new RemoteProcessStandIn(0, dir)) {
			String big = "x".repeat(120000) + "\u00e9end";
			EclipseSocket socket = new EclipseSocket("localhost", standIn.getUploadPort());
			socket.write(big);
			assertEquals("Stored report-1.xml", socket.read());
			assertEquals(big, Files.readString(dir.resolve("report-1.xml"), StandardCharsets.ISO_8859_1));
			socket.close();

			ProbedWrapper wrapper = new ProbedWrapper(new Socket("localhost", standIn.getUploadPort()));
			Thread reader = new Thread(() -> {
				try {
					wrapper.readData();
				} catch (IOException closed) {
					// ends when the wrapper closes
				}
			});
			reader.start();
			while (!wrapper.reading()) {
				Thread.sleep(10);
			}
			IOException refused = assertThrows(IOException.class, wrapper::readData);
			assertEquals("Cannot perform operation as another readData operation is in progress", refused.getMessage());
			wrapper.close();
			reader.join(5000);
		}
	}

	@Test
	void errorReportIsUploadedThroughTheLoginPort() throws Exception {
		try (RemoteProcessStandIn standIn = new RemoteProcessStandIn(0, dir)) {
			ErrorSCMConnection connection = new ErrorSCMConnection("localhost", standIn.getLoginPort());
			connection.callAction("<error>disk full</error>");
			assertEquals("<error>disk full</error>", Files.readString(dir.resolve("report-1.xml")));
			assertEquals("Stored report-2.xml", connection.callAction("<error/>", true));
			connection.close();
		}
	}

	@Test
	void loginPortAnsweringNoNumberIsAnIOException() throws Exception {
		try (ServerSocket login = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread server = new Thread(() -> {
				try (Socket socket = login.accept()) {
					SocketWrapper peer = new SocketWrapper(socket);
					peer.readData();
					peer.writeData("busy");
					peer.readData();
				} catch (IOException ignored) {
					// the client hung up
				}
			});
			server.start();
			IOException failed = assertThrows(IOException.class, () -> new ErrorSCMConnection("localhost", login.getLocalPort()));
			assertEquals("Could not connect to the login socket (localhost:" + login.getLocalPort() + ")!", failed.getMessage());
			assertInstanceOf(NumberFormatException.class, failed.getCause());
			server.join(5000);
		}
	}
}
