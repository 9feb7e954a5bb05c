/*
 * Base for a two-choice dialog: the constructor labels softkeys 0 and 1 and shows the message
 * text, and handleCommand routes id 0 to onFirstAction and id 1 to onSecondAction, which
 * subclasses implement; other ids are ignored.
 */
package com.jalrolix.mchat.main;

public abstract class ConfirmForm extends SoftKeyDialog
{
	public ConfirmForm(int id, AppScreen parent, String content, String left,
	                   String right)
	{
		super(id, parent);
		this.setSoftKey(0, left, false);
		this.setSoftKey(1, right, true);


		showTextBox(content, MainController.getInstance().theme.getTextFont(), 0, 1);
	}

	public void handleCommand(int cmdID)
	{
		switch (cmdID)
		{
			case 0:
				onFirstAction();
				break;
			case 1:
				onSecondAction();
				break;

		}
	}

	public abstract void onFirstAction();

	public abstract void onSecondAction();
}
