package com.taldato.bailingvideo.engine.binstack.util;

import android.text.TextUtils;

import com.taldato.bailingvideo.BlinkEngine;
import com.taldato.bailingvideo.engine.binstack.json.module.SnifferModule;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils
{
	private static final String CONNECTIONMODE_QUIC = "quic://";
	private static final String CONNECTIONMODE_TCP = "tcp://";

	/**
	 * 服务器解析
	 * 
	 * @param strServerAddress
	 * @return
	 */
	public static String VOIPServerAddressConfig(String strServerAddress)
	{
		// Null or empty input returns an empty string and leaves the engine's connection mode
		// untouched.
		if (TextUtils.isEmpty(strServerAddress))
		{
			return "";
		}
		if (strServerAddress.indexOf(CONNECTIONMODE_TCP) != -1)
		{
			BlinkEngine.getInstance().setBlinkConnectionMode(false);
			strServerAddress = strServerAddress.substring(CONNECTIONMODE_TCP.length(), strServerAddress.length());
		}
		else if (strServerAddress.indexOf(CONNECTIONMODE_QUIC) != -1)
		{
			BlinkEngine.getInstance().setBlinkConnectionMode(true);
			strServerAddress = strServerAddress.substring(CONNECTIONMODE_QUIC.length(), strServerAddress.length());
		}
		else
		{
			BlinkEngine.getInstance().setBlinkConnectionMode(false);
		}

		return strServerAddress;
	}

	/**
	 * PING HOST 网络
	 * 
	 * @param hostAddr
	 * @param timeout
	 * @param count
	 * @param packageSize
	 * @return
	 */
	public static SnifferModule ping(String hostAddr, String timeout, String count, String packageSize)
	{

		FinLog.d("Sniffer Ping Test Start------");
		// There is one slot per expected reply, prefilled with -1 so replies that never arrive
		// stay marked as missing. If count does not parse as an integer, the NumberFormatException
		// is thrown here, outside the try.
		float[] delayList = new float[Integer.valueOf(count)];
		for (int i = 0; i < delayList.length; i++)
		{
			delayList[i] = -1;
		}
		SnifferModule sniffer = new SnifferModule();
		String[] cmdArray = new String[] { "ping", "-c", count, "-s", packageSize, "-w", timeout, hostAddr };
		String cmd = TextUtils.join(" ", cmdArray);

		FinLog.d("Sniffer Ping Test " + cmd);
		try
		{
            // The argument array is executed directly; the joined string is built only for
            // logging.
            Process p = Runtime.getRuntime().exec(cmdArray);
            // Blocks until ping exits, then reads all of its output at once.
            p.waitFor();
            InputStream is = p.getInputStream();
            BufferedReader buf = new BufferedReader(new InputStreamReader(is));
            StringBuffer sb = new StringBuffer();
            String line;
            int idx = 0;
            while ((line = buf.readLine()) != null)
            {
                sb.append(line).append("\r\n");
                FinLog.d("Sniffer Ping Test: " + line);
                if (line.contains("time="))
                {
                    // Takes the text between "time=" and " ms", so a reply line ending "time=12.3
                    // ms" stores 12.3 in the next free slot.
                    String pos = line.substring(line.indexOf("time=") + "time=".length(), line.indexOf(" ms"));
                    if (!TextUtils.isEmpty(pos))
                    {
                        delayList[idx] = Float.valueOf(pos);
                        idx++;
                    }
                }
            }
			sniffer.ArrayDelay = delayList;
			sniffer.HostAddr = hostAddr;
			return sniffer;

		}
		catch (Exception e)
		{
			// On any exception, the module is returned without this method setting ArrayDelay or
			// HostAddr.
			e.printStackTrace();
		}

		return sniffer;
	}

	public static InputStream downLoadFromUrl(String urlStr) throws IOException
	{
		URL url = new URL(urlStr);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Only a 3000 ms connect timeout is set. The caller gets the open response stream and must
		// close it.
		conn.setConnectTimeout(3 * 1000);
		conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");

		return conn.getInputStream();

	}

}
