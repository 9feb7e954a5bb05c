package com.jalrolix.mchat.main;

/**
 * Confirmation screen with two softkeys. Command 0 runs onFirstAction and 1 runs onSecondAction;
 * other ids do nothing.
 */
public abstract class ConfirmForm extends SoftkeyScreen
{
	public ConfirmForm(int id, BaseScreen parent, String content, String left,
	                   String right)
	{
		super(id, parent);
		this.setSoftkey(0, left, false);
		this.setSoftkey(1, right, true);


		showText(content, AppController.getInstance().handler.getFont(), 0, 1);
	}

	public void onCommand(int cmdID)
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
