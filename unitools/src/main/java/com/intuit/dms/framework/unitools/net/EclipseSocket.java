/*
 * Opens a plain TCP socket to host and port and hands it to a SocketWrapper. As a result, read and
 * write exchange whole length-framed messages rather than raw bytes, and close shuts the
 * connection down through the wrapper.
 */
package com.intuit.dms.framework.unitools.net;

import java.io.IOException;
import java.net.Socket;

public class EclipseSocket {
	public final static String CONNECT_TYPE = "0";
	public final static String DISCONNECT_TYPE = "1";
	public final static String SEND_TYPE = "2";
	
	private Socket socket;
	private SocketWrapper socketProtocol;
	
	public EclipseSocket(String host, int port) throws IOException {
		socket = new Socket(host, port);
		socketProtocol = new SocketWrapper(socket);
	}
		
	public String read() throws IOException{
		return socketProtocol.readData();
	}

	public void write(String text) throws IOException{
		socketProtocol.writeData(text);
	}

	public void close(){
		socketProtocol.close();
	}
	
	public boolean isConnected() {
		return socket.isConnected();
	}
}
