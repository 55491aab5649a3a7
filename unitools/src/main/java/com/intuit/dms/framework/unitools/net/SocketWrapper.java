/*
 * Frames strings over a socket or a socket channel. writeData splits text into segments of at most
 * 50000 characters, sends each after a two-byte length (low byte first), and ends the message with
 * a zero length. readData reads length-prefixed segments until that zero length and returns them
 * joined together. A small state machine lets only one read or write run at a time, and a second
 * one fails at once instead of waiting. Both directions use buffered readers and writers built
 * with the charset from CharsetUtils.
 */
package com.intuit.dms.framework.unitools.net;

import com.intuit.dms.framework.logging.Logger;
import com.intuit.dms.framework.unitools.charset.CharsetUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.Socket;
import java.nio.channels.Channels;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;

public class SocketWrapper {
	
	// Largest segment size written as a single block
	private static final int MAX_SEGMENT_SIZE = 50000;
	/**
	 * Caps how many characters of a partial reply are logged when the stream ends mid-message.
	 */
	private static final int MAX_ERROR_LENGTH = 4096;
	
	// Characters used to signify end of write
	private static final char[] END_OF_WRITE = { 0, 0 };
	
	private static final Class<SocketWrapper> DFLT_LABEL = SocketWrapper.class;
	
	protected static final int READY = 0x00;
	protected static final int READING = 0x01;
	protected static final int WRITING = 0x02;

	/**
	 * This lock is static, so one lock serves every instance. It only guards reads and writes of
	 * currentState, not a whole operation.
	 */
	private static final Object STATE_LOCK = new String("state-lock");
	
	private int currentState;
	
	private StringBuffer inBuffer;
	private Reader ins;
	private Writer outs;

	protected Socket socket;

	protected SocketChannel channel;

	protected Logger logger;
	
	public SocketWrapper(Socket socket) throws IOException {
		this(socket, DFLT_LABEL);
	}
	
	public SocketWrapper(Socket socket, Class<?> logLabel) throws IOException {
		logger = Logger.getLogger(logLabel);
		
		this.socket = socket;
		channel = null;

		Charset cs = CharsetUtils.getStandardCharset();
		
		Reader socketIn = new InputStreamReader(socket.getInputStream(), cs);
		Writer socketOut = new OutputStreamWriter(socket.getOutputStream(), cs);	
		
		init(new BufferedReader(socketIn), new BufferedWriter(socketOut));
	}
	

	public SocketWrapper(SocketChannel channel) throws IOException {
		this(channel, DFLT_LABEL);
	}

	public SocketWrapper(SocketChannel channel, Class<?> logLabel) throws IOException {
		logger = Logger.getLogger(logLabel);

		this.channel = channel;
		this.socket = channel.socket();

		Charset cs = CharsetUtils.getStandardCharset();
		
		int sz = 1024;
		
		Reader socketIn = Channels.newReader(channel, cs.newDecoder(), sz);
		Writer socketOut = Channels.newWriter(channel, cs.newEncoder(), sz);
		
		init(new BufferedReader(socketIn), new BufferedWriter(socketOut));
	}

	protected void init(Reader socketInStream, Writer socketOutStream) {		
		inBuffer = new StringBuffer();
		ins = socketInStream;
		outs = socketOutStream;
		
		setState(READY);
	}

	public void writeData(String operation) throws IOException {
		try {
			startOperation(WRITING);
			

			// Null or empty text sends nothing, not even the terminator, so the peer sees no
			// message. The finally block still resets the state to READY.
			if (operation==null || operation.equals("")) return;
			synchronized (outs) {

				// A 120000-character string goes out as segments of 50000, 50000 and 20000, each
				// with its own length prefix.
				do {
					int len = operation.length();
					String segment;
					if (len > MAX_SEGMENT_SIZE) {
						segment = operation.substring(0, MAX_SEGMENT_SIZE);
						operation = operation.substring(MAX_SEGMENT_SIZE);
					} else {
						segment = operation;
						operation = "";
					}
					doWrite(segment);
				} while (!operation.equals(""));
				// The two zero characters read as size 0 in getNextSize, which ends the receiving
				// loop.
				outs.write(END_OF_WRITE);
				outs.flush();
			}

		} finally {
			endOperation();
		}
	}

	public String readData() throws IOException {
		try {			
			startOperation(READING);
	
			String result = "";
			
			synchronized (ins) {
				inBuffer = inBuffer.delete(0, inBuffer.length());
				int sz = getNextSize();
	
				while (sz>0) {
					// sz counts characters, because the reader has already decoded the stream with
					// the charset.
					for(int total_bytes_read = 0; total_bytes_read<sz;total_bytes_read++) {		
						int next_char = ins.read();
						// At end of stream mid-segment, up to MAX_ERROR_LENGTH characters from the
						// end of the partial reply are logged and an IOException is thrown. The
						// finally block restores READY.
						if (next_char<0) {
							String message =
								           "Invalid reply or connection lost while receiving reply from Eclipse process (SocketWrapper). " +
								           "Total Bytes Read: " + total_bytes_read + ". " +
								           "Size: " + sz + ". " +
								           "Next Char Code: " + next_char;
	
							String buffer;
							
							try {
								if (inBuffer.length()>MAX_ERROR_LENGTH) {
									int start = inBuffer.length() - MAX_ERROR_LENGTH;
									int end = inBuffer.length() - 1;
									buffer = inBuffer.substring(start, end);
								} else {
									buffer = inBuffer.toString();
								}
							} catch (Exception ex) {
								buffer = "*UNKNOWN*";
							}
							
							logger.error(message + " -- BUFFER CONTENT: " + buffer);
							throw new IOException(message);
						}
						
						inBuffer.append((char)next_char);
					}
					
					sz = getNextSize();
				}		// end while

				result = inBuffer.toString();
			}
			
			endOperation();
			
			return result;
		} finally {
			endOperation();
		}
	}


	public void close() {
		if (socket==null) 
			return;

		// Shutdown failures are ignored so that the streams and the socket are still closed.
		try {
			socket.shutdownInput();
			socket.shutdownOutput();
		} catch (IOException ignore) { }
		
		try {
			ins.close();		
			outs.close();
			
			// A channel handles its own socket closing
			if (channel != null) {
				channel.close();
			} else {
				socket.close(); 				
			}
		} catch (IOException ioe) {
			logger.warn("Error closing Eclipse Process: "+ioe.getMessage(), ioe);
		} finally {
			// Clearing socket makes any later call to close return immediately.
			ins = null;
			outs = null;
			socket = null;
			channel = null;
		}
	}
	
	public Socket getSocketImpl() {
		return socket;
	}

	protected final int getState() {
		synchronized (STATE_LOCK) {
			return currentState;
		}
	}
	
	protected final void setState(int state) {
		synchronized (STATE_LOCK) {
			currentState = state;	
		}
	}
	
	/**
	 * A READY wrapper moves to the requested state. Any other current state means an operation is
	 * under way, and an IOException is thrown at once.
	 */
	protected void startOperation(int newState) throws IOException {
		int oldState = getState();
		
		switch (oldState) {
			case READY:
				setState(newState);
				break;
			case READING:
				throw new IOException("Cannot perform operation as another readData operation is in progress");
			case WRITING:
				throw new IOException("Cannot perform operation as another writeData operation is in progress");
			default:
				throw new IOException("Cannot perform operation as Socket is currently in an invalid state: "+oldState);
		}
	}
	
	protected void endOperation() {
		setState(READY);
	}
	
	protected final int getNextSize() throws IOException {
		// The low byte comes first, so 44 and 1 give 44 + 256 = 300. If both reads hit end of
		// stream, the sum is -257 and an IOException is thrown.
		int result = ins.read() + ins.read()*256;

		if (result<0)
			throw new IOException("Invalid reply or connection lost while receiving reply from Eclipse process");
		return result;
	}

	protected final void doWrite(String text) throws IOException {
		int b1 = 0;
		int b2 = 0;

		int len = text.length();
		if (len>0) {
			// For 300 characters, b1 = 44 and b2 = 1. Segments never exceed 50000, so the length
			// always fits in two bytes.
			b1 = len%256;
			b2 = len/256;
		}

		outs.write(b1);
		outs.write(b2);
		outs.write(text);
	}
}
