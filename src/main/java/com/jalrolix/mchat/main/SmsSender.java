package com.jalrolix.mchat.main;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;

final class SmsSender implements Runnable
{

	/**
	 * Sends smsText as a text message to smsNumber. Any failure is only printed, and the
	 * connection is closed whatever happens, with close errors ignored.
	 */
	public final void run()
	{
		MessageConnection con = null;

		try{
			con = (MessageConnection) Connector.open("sms://" + MainController.smsNumber);
			TextMessage message = (TextMessage)con.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(MainController.smsText);
			con.send(message);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally 
		{
			if(con != null) 
			{
				try {
					con .close();
				} catch (IOException e) {}
			}
		}
	}
	
	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.x");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.x");
	}

	public static void staticSuperCleaningRoutine() {}
}
