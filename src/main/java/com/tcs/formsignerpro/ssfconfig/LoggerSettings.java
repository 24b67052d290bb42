package com.tcs.formsignerpro.ssfconfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Log file and level (3 info, 5 error, 6 fatal) of the logger.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LoggerSettings
{
	private String logFile;
	private int logLevel;

	/**
	 * @return path of the log file
	 */
	public String getLogFile()
	{
		return logFile;
	}

	/**
	 * @return lowest level written
	 */
	public int getLogLevel()
	{
		return logLevel;
	}
}
