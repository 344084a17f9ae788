package common.log;

import org.apache.log4j.Logger;

/**
 * Logs through log4j with the message's UUID and layer.
 */
public class TLogger 
{
	private static final Logger logger = Logger.getLogger(TLogger.class);
	
	public static void debug(String message, String uuid, int layer) 
	{
		// Writes at debug level only, as "message [uuid] layer 3".
		logger.debug(message + " [" + uuid + "] layer " + layer);
	}
}
