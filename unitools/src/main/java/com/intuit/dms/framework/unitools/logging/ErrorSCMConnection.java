/*
 * Opens a text channel to a service in two steps. It first asks a login port which port serves
 * ERROR.RPC.UPLOAD, then connects to that port, retrying briefly when the connection fails. After
 * construction, callAction writes one message through the EclipseSocket and can read one reply.
 * close sends a disconnect notice and then closes the socket.
 */
package com.intuit.dms.framework.unitools.logging;

import com.intuit.dms.framework.unitools.net.EclipseSocket;

import java.io.IOException;

public class ErrorSCMConnection {
	private static final String SERVICE_NAME 	= "ERROR.RPC.UPLOAD";
	private EclipseSocket socket;
	private String 	errorMessage;
	private String host;
	private int    port;

	public ErrorSCMConnection(String host, int port) throws IOException {
		this.host = host;
		// Host and port must be set before connect(), because connect reads them through the
		// getters.
		this.port = port;
		
		connect();
	}

	/***
	 * Sends the given XML content and waits for the reply; on failure the
	 * error message is recorded before the exception is rethrown.
	 * @param xml
	 * @throws IOException
	 */
	public void callAction(String xml) throws IOException {
		// The reply is read but discarded. A failure is stored in errorMessage for later
		// getErrorMessage calls, then rethrown.
		try {
			callAction(xml, true);
		} catch (IOException e) {
			setErrorMessage(e.getLocalizedMessage());
			throw e;
		}
	}

	public String callAction(String name, boolean getResponse) throws IOException  {
		socket.write(name);
		if (getResponse) {
			return socket.read();
		} else {
			return null;
		}
	}

	private void connect() throws IOException {
		int connectionPort = getConnectionPort(getHost(), getPort());

		int tryCount = 0;

		// Up to six attempts are made. Failures sleep 100, 200, 300, 400 and 500 ms, and the sixth
		// failure rethrows its IOException. An interrupted sleep is ignored and the loop
		// continues.
		while(true){
			try {
				socket = new EclipseSocket(getHost(), connectionPort);
				break;
			} catch (IOException e) {
				tryCount++;
				if(tryCount > 5){
					throw e;
				
				}else{
					try{
						Thread.sleep(tryCount * 100);
					}catch(InterruptedException ie){}
				}
			}
		}
		
	}

	public void close() throws IOException {
		try{
			callAction("Disconnect",false);
		}finally{
			socket.close();
		}
	}


	private int getConnectionPort(String host, int loginPort) throws IOException {
		EclipseSocket loginSocket = new EclipseSocket(host, loginPort);

		try{
			loginSocket.write(SERVICE_NAME);
			// A reply that is not a decimal integer, including null, becomes an IOException naming
			// host and port. The login socket is closed in every case.
			return Integer.parseInt(loginSocket.read());

		}catch(NumberFormatException e){

			IOException ioe = new IOException("Could not connect to the login socket ("+host+":"+loginPort+")!");
			ioe.initCause(e);
			throw ioe;

		}finally{
			loginSocket.close();
		}
	}

	// Getters and setters
	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}


	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
