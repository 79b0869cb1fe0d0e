package backend;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Stand-in for the time server that the app syncs with at start (time.google.com over NTP), which
 * isn't here: answers each NTP request on 127.0.0.1 with this machine's clock, as a stratum-1
 * server does. Point the app at it with the setting wrdc.ntpHost=host() (host:port).
 */
public final class TimeServer {
    private final DatagramSocket socket;
    private volatile int answered;

    /** Starts serving on a free UDP port of 127.0.0.1, on a daemon thread. */
    public TimeServer() throws IOException {
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "time-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String host() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    /** How many requests were answered so far. */
    public int answered() {
        return answered;
    }

    private void serve() {
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(new byte[48], 48);
                socket.receive(in);
                TimeStamp received = TimeStamp.getCurrentTime();
                NtpV3Impl request = new NtpV3Impl();
                request.setDatagramPacket(in);
                NtpV3Impl reply = new NtpV3Impl();
                reply.setMode(NtpV3Packet.MODE_SERVER);
                reply.setVersion(request.getVersion());
                reply.setStratum(1);
                reply.setReferenceTime(received);
                reply.setOriginateTimeStamp(request.getTransmitTimeStamp());
                reply.setReceiveTimeStamp(received);
                reply.setTransmitTime(TimeStamp.getCurrentTime());
                DatagramPacket out = reply.getDatagramPacket();
                out.setSocketAddress(in.getSocketAddress());
                socket.send(out);
                answered++;
            } catch (IOException e) {
                // closed, or a broken request: the next one is served
            }
        }
    }
}
