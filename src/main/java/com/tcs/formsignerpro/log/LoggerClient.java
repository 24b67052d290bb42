package com.tcs.formsignerpro.log;

import com.tcs.formsignerpro.ssfconfig.LoggerSettings;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends lines "timestamp level [service] message" to the log file named in the logger settings,
 * for levels at or above the configured one (3 info, 5 error, 6 fatal).
 */
public class LoggerClient
{
	private String strServiceName;
	private String strLogFile = null;
	private int iLogLevel = 0;

	/**
	 * @param strServiceName the service name written in each line
	 * @param objSettings the logger settings (log file and level); null writes nothing
	 * @param bFlag not used
	 */
	public LoggerClient(String strServiceName, LoggerSettings objSettings, boolean bFlag)
	{
		this.strServiceName = strServiceName;
		if (objSettings != null)
		{
			strLogFile = objSettings.getLogFile();
			iLogLevel = objSettings.getLogLevel();
		}
	}

	/**
	 * Writes a message if its level is at or above the configured one. Never throws: a failure to
	 * write is ignored, since callers log inside their error handlers.
	 *
	 * @param strMessage the message
	 * @param iLevel the level: 3 info, 5 error, 6 fatal
	 */
	public void writeToLog(String strMessage, int iLevel)
	{
		if (strLogFile == null || iLevel < iLogLevel)
			return;
		String strLevel;
		if (iLevel == 3)
			strLevel = "INFO";
		else if (iLevel == 5)
			strLevel = "ERROR";
		else if (iLevel == 6)
			strLevel = "FATAL";
		else
			strLevel = String.valueOf(iLevel);
		String strLine = new StringBuffer(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()))
				.append(' ').append(strLevel).append(" [").append(strServiceName).append("] ")
				.append(strMessage).append(System.lineSeparator()).toString();
		synchronized (LoggerClient.class)
		{
			try
			{
				File objFile = new File(strLogFile);
				File objParent = objFile.getAbsoluteFile().getParentFile();
				if (objParent != null)
					objParent.mkdirs();
				try (Writer objWriter = new FileWriter(objFile, true))
				{
					objWriter.write(strLine);
				}
			}
			catch (Exception e)
			{
				// Logging must not break the caller.
			}
		}
	}
}
