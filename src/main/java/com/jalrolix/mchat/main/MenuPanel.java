/*
 * Holds an ordered list of Scene tabs with at most one current tab, draws them as a header strip,
 * and passes keys, updates and painting to the current tab. setCurrent is the only place that
 * changes the current tab; it calls exit on the old tab before enter on the new one. Left/right
 * keys switch tabs only when the current tab does not consume them, and navigation wraps at both
 * ends. paint flips blinkPhase each frame so that pending inactive tabs blink, and update counts
 * down the first queued Counter.
 */
package com.jalrolix.mchat.main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import unnamed.ChatTheme;
import unnamed.UiUtils;
import unnamed.Scene;

public class MenuPanel
{
	//Danh sach cac item trong menu
	private final Vector items = new Vector();

	//Item dang duoc chon
	private Scene currentItem;

	//Control xu ly blinking cua navigator
	private boolean blinkPhase;

	/**
	 * Queue of Counter countdowns in milliseconds; update only counts down the head.
	 */
	public Vector pendingTimers = new Vector();


	/**
	 * A tab that makes the list size 1 becomes current and is entered; any later tab leaves focus
	 * unchanged.
	 */
	public void addItem(Scene item)
	{
		this.items.addElement(item);

		if (this.items.size() == 1)
		{
			setCurrent(item);
		}
	}

	public void clearItems()
	{
		// The current tab is deactivated too, leaving no current tab.
		synchronized (items)
		{
			items.removeAllElements();
		}
		setCurrent(null);
	}

	//Xoa item
	public void removeItemByName(String tabName)
	{
		// If the current tab is being removed, focus moves first, while its index can still be
		// found. With a single tab, previousItem returns that same tab, and once it is removed no
		// tab is current.
		if (this.currentItem != null && this.currentItem.getTitle().equals(tabName))
		{
			selectPrevious();
		}
		//Xoa theo tabname
		synchronized (items)
		{
			int i = 0;
			// i is not advanced after a removal because later elements shift down into slot i, so
			// every tab with the title is removed, duplicates included.
			while (i < items.size())
			{
				Scene item = (Scene) items.elementAt(i);
				if (item.getTitle().equals(tabName))
				{
					items.removeElement(item);
					continue;
				}
				i++;
			}
		}
		// Clears focus when the current tab was itself removed. With a single tab, selectPrevious
		// re-selects it (exit, then enter), it is removed, and setCurrent(null) exits it. With
		// tabs [A, B] and A current, removing "A" first moves focus to B, the wrapped previous
		// tab.
		if (this.currentItem != null && !items.contains(this.currentItem))
		{
			setCurrent(null);
		}
	}

	/**
	 * Returns the first tab in list order whose title equals tabName exactly, or null when none
	 * does.
	 */
	public Scene findItem(String tabName)
	{
		for (int i = 0; i < this.items.size(); i++)
		{
			Scene item = (Scene) this.items.elementAt(i);
			if (item.getTitle().equals(tabName))
			{
				return item;
			}
		}
		return null;
	}

	/**
	 * Passing the current tab again still runs exit then enter on it; passing null only exits the
	 * old tab.
	 */
	public void setCurrent(Scene item)
	{
		if (this.currentItem != null)
		{
			this.currentItem.exit();
		}
		this.currentItem = item;
		if (this.currentItem != null)
		{
			this.currentItem.enter();
		}
	}

	/**
	 * Returns the tab after the current one, wrapping: with 3 tabs and the current at index 2,
	 * size - 1 is 2, which is not greater, so index 0 is returned. With no current tab it gives
	 * the first tab, or null for an empty list.
	 */
	private Scene nextItem()
	{
		if (this.currentItem != null)
		{
			// On a non-empty list, a current tab that is missing from the list gives -1 here, so
			// the first tab is returned.
			int idx = items.indexOf(this.currentItem);

			if (items.size() - 1 > idx)
			{
				return (Scene) items.elementAt(idx + 1);
			}
			else
			{   // past the last item wraps to the first
				return (Scene) items.elementAt(0);
			}
		}
		else if (items.size() > 0)
		{
			return (Scene) items.elementAt(0);
		}
		return null;
	}

	/**
	 * Mirror of nextItem: at index 0 the index becomes -1 and the last tab is returned; paint
	 * draws this tab to the left of the current one.
	 */
	public Scene previousItem()
	{
		if (this.currentItem != null)
		{
			int idx = items.indexOf(this.currentItem) - 1;
			if (idx >= 0)
			{
				return (Scene) items.elementAt(idx);
			}
			else
			{
				return (Scene) items.lastElement();
			}
		}
		else if (items.size() > 0)
		{
			return (Scene) items.lastElement();
		}
		return null;
	}

	/**
	 * Chuyen xuong
	 */
	public void selectNext()
	{
		// When next is null, focus is left as it is; with one tab, that same tab is exited and
		// re-entered.
		Scene next = nextItem();
		if (next != null)
		{
			setCurrent(next);
		}
	}

	public void selectPrevious()
	{
		Scene previous = previousItem();
		if (previous != null)
		{
			setCurrent(previous);
		}
	}

	/**
	 * Lay item hien tai
	 */
	public Scene getCurrent()
	{
		return this.currentItem;
	}

	/**
	 * Re-enters the current tab without changing it; pauseCurrent is the matching call that exits
	 * it.
	 */
	public void resumeCurrent()
	{
		if (this.currentItem != null)
		{
			this.currentItem.enter();
		}
	}

	public void pauseCurrent()
	{
		if (this.currentItem != null)
		{
			this.currentItem.exit();
		}
	}

	/**
	 * The current tab sees every key first, and a true return consumes the key. Code -4 moves to
	 * the next tab and -3 to the previous one; with no current tab, these keys select the first or
	 * the last tab.
	 */
	public void handleKey(int keyCode)
	{
		// Left/right keys not handled by the current tab switch between tabs
		if (this.currentItem == null || !this.currentItem.onKeyPressed(keyCode))
		{
			switch (keyCode)
			{
				case -4:
					selectNext();
					break;
				case -3:
					selectPrevious();
					break;
			}
		}
	}

	public void handleKeyRelease(int keyCode)
	{
		if (this.currentItem != null)
		{
			this.currentItem.onKeyReleased(keyCode);
		}
	}

	/**
	 * Only the head Counter loses dt on each call, so timers run one after another. A head at 500
	 * with dt 200 goes to 300, then 100, then -100 and is removed on that third call. The next
	 * timer starts on the following update, and the overshoot is not carried over.
	 */
	public void update(long dt)
	{
		if (this.currentItem != null)
		{
			this.currentItem.update(dt);
		}
		if (pendingTimers.size() > 0)
		{
			Counter ih = (Counter) pendingTimers.firstElement();
			ih.value = ih.value - (int) dt;
			if (((Counter) pendingTimers.firstElement()).value <= 0)
			{
				this.pendingTimers.removeElementAt(0);
			}
		}
	}

	/**
	 * Gradient row colours shared by all instances and rebuilt on each paint, so a theme change
	 * shows on the next frame: headerColors has 49 rows, while iconsB (active tabs) and iconsA
	 * (pending blink) have 20 rows each.
	 */
	private static int[] headerColors;
	private static int[] iconsB;
	private static int[] iconsA;

	/**
	 * Draws the 49-pixel header gradient and a 1-pixel separator at y 47, then the tab strip, then
	 * flips blinkPhase and paints the current tab's content.
	 */
	public void paint(Graphics g)
	{
		headerColors = ChatTheme.createGradient(MainController.getInstance().theme.getThemeColor(),
			MainController.getInstance().theme.getHeaderGradientEndColor(), 49);
		ChatTheme.drawColorRows(g, 0, 0, MainController.getInstance().theme.getContentWidth(),
			49, headerColors);

		//Ke duong phan cach
		g.setColor(MainController.getInstance().theme.getHighlightColor());
		g.fillRect(0, 47, MainController.getInstance().theme.getContentWidth(), 1);

		MenuPanel panel = this;
		Graphics g1 = g;
		int x = 1;
		int w;
		int tlen;

		iconsB = ChatTheme.createGradient(MainController.getInstance().theme.getGradientStartColor(),
			MainController.getInstance().theme.getFillColor(), 20);
		iconsA = ChatTheme.createGradient(MainController.getInstance().theme.getTintColor(),
			MainController.getInstance().theme.getFillColor(), 20);

		if (panel.items.size() < 5)
		{
			MainController.getInstance().theme.getContentWidth();
		}
		else
		{
			MainController.getInstance().theme.getContentWidth();
		}

		// The previous tab is drawn to the left of the current one and the next tab to its right.
		Scene fullRight = panel.previousItem();
		Scene fullLeft = panel.nextItem();

		// More than five tabs: only the previous, current and next tab are drawn between two arrows
		if (panel.items.size() > 5)
		{
			g1.setColor(MainController.getInstance().theme.getHighlightColor());
			// The left arrow box is 11 pixels wide at x 1, so the first tab box starts at x 12.
			UiUtils.drawBorder(g1, 1, 30, 11, 19);
			g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
			UiUtils.drawBorder(g1, 2, 31, 9, 16);
			g1.setColor(MainController.getInstance().theme.getFillColor());
			g1.fillRect(3, 32, 8, 16);
			ChatTheme.drawArrowLeft(g1, 7, 38, MainController.getInstance().theme.getBorderColor());
			x += 11;

			if ((fullRight != null) && (!fullRight.equals(panel.currentItem)))
			{
				AppScreen screen = (AppScreen) fullRight;
				if (screen.isActive())
				{
					// Box width depends on isActive, not on being current: with contentWidth 240,
					// (240 - 24) / 3 gives 72 for an active tab and 72 - 30 = 42 otherwise.
					w = (MainController.getInstance().theme.getContentWidth() - 24) / 3;
				}
				else
				{
					w = (MainController.getInstance().theme.getContentWidth() - 24) / 3 - 30;
				}

				tlen = MainController.getInstance().theme.getTextFont().stringWidth(screen.getTitle());
				g1.setColor(MainController.getInstance().theme.getHighlightColor());
				UiUtils.drawBorder(g1, 12, 30, w, 19);
				g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
				UiUtils.drawBorder(g1, 13, 31, w - 2, 16);

				if (!screen.isActive())
				{
					// Pending inactive tabs alternate between the iconsA gradient and the plain
					// fill, because blinkPhase flips at the end of every paint.
					if (screen.isPending() && panel.blinkPhase)
					{
						g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
						UiUtils.drawBorder(g1, 13, 31, w - 2, 16);
						ChatTheme.drawColorRows(g1, 14, 32, w - 3, 16, iconsA);
					}
					else
					{
						g1.setColor(MainController.getInstance().theme.getFillColor());
						g1.fillRect(14, 32, w - 3, 16);
					}
				}
				else
				{
					g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
					UiUtils.drawBorder(g1, 13, 31, w - 2, 17);
					ChatTheme.drawColorRows(g1, 14, 32, w - 3, 18, iconsB);
				}

				// A title wider than the box minus 6 pixels is cut to its first 4 characters plus
				// "...", drawn at the box's horizontal midpoint x + w/2.
				if (tlen > w - 6)
				{
					String stext = screen.getTitle().substring(0, 4) + "...";
					MainController.getInstance().theme.getTextFont().drawString(g1, stext,
						12 + (w >> 1), 39, 3);
				}
				else
				{
					MainController.getInstance().theme.getTextFont().drawString(g1,
						screen.getTitle(), 12 + (w >> 1), 39, 3);
				}
				x = w + 12;
			}

			if (panel.currentItem != null)
			{
				AppScreen screen = (AppScreen) panel.currentItem;
				if (screen.isActive())
				{
					w = (MainController.getInstance().theme.getContentWidth() - 24) / 3;
				}
				else
				{
					w = (MainController.getInstance().theme.getContentWidth() - 24) / 3 - 30;
				}

				tlen = MainController.getInstance().theme.getBoldFont().stringWidth(screen.getTitle());
				g1.setColor(MainController.getInstance().theme.getHighlightColor());
				// The current tab box starts 2 pixels higher and is 2 pixels taller (y 28, height
				// 21) than its neighbours (y 30, height 19), and its title uses the bold font.
				UiUtils.drawBorder(g1, x, 28, w, 21);
				g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
				UiUtils.drawBorder(g1, x + 1, 29, w - 2, 18);
				if (!screen.isActive())
				{
					if (screen.isPending() && panel.blinkPhase)
					{
						g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
						UiUtils.drawBorder(g1, x + 1, 29, w - 2, 18);
						ChatTheme.drawColorRows(g1, x + 2, 30, w - 3, 18, iconsA);
					}
					else
					{
						g1.setColor(MainController.getInstance().theme.getFillColor());
						g1.fillRect(x + 2, 30, w - 3, 18);
					}
				}
				else
				{
					g1.setColor(MainController.getInstance().theme.getHighlightColor());
					UiUtils.drawBorder(g1, x, 28, w, 21);
					g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
					UiUtils.drawBorder(g1, x + 1, 29, w - 2, 18);
					ChatTheme.drawColorRows(g1, x + 2, 32, w - 3, 20, iconsB);
				}

				if (tlen > w - 6)
				{
					String stext = screen.getTitle().substring(0, 4) + "...";
					MainController.getInstance().theme.getBoldFont().drawString(g1, stext,
						x + (w >> 1), 37, 3);
				}
				else
				{
					MainController.getInstance().theme.getBoldFont().drawString(g1,
						screen.getTitle(), x + (w >> 1), 37, 3);
				}
				x += w;
			}

			// The extra check against the previous tab keeps the same tab from being drawn on both
			// sides.
			if ((fullLeft != null) && (!fullLeft.equals(panel.currentItem)) &&
			    (!fullLeft.equals(fullRight)))
			{
				AppScreen screen = (AppScreen) fullLeft;
				if (screen.isActive())
				{
					w = (MainController.getInstance().theme.getContentWidth() - 24) / 3;
				}
				else
				{
					w = (MainController.getInstance().theme.getContentWidth() - 24) / 3 - 30;
				}

				tlen = MainController.getInstance().theme.getTextFont().stringWidth(screen.getTitle());
				g1.setColor(MainController.getInstance().theme.getHighlightColor());
				UiUtils.drawBorder(g1, x, 30, w, 19);
				g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
				UiUtils.drawBorder(g1, x + 1, 31, w - 2, 16);

				if (!screen.isActive())
				{
					if (screen.isPending() && panel.blinkPhase)
					{
						g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
						UiUtils.drawBorder(g1, x + 1, 31, w - 2, 16);
						ChatTheme.drawColorRows(g1, x + 2, 32, w - 3, 16, iconsA);
					}
					else
					{
						g1.setColor(MainController.getInstance().theme.getFillColor());
						g1.fillRect(x + 2, 32, w - 3, 16);
					}
				}
				else
				{
					g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
					UiUtils.drawBorder(g1, x + 1, 31, w - 2, 17);
					ChatTheme.drawColorRows(g1, x + 2, 32, w - 3, 18, iconsB);
				}

				if (tlen > w - 6)
				{
					String stext = screen.getTitle().substring(0, 4) + "...";
					MainController.getInstance().theme.getTextFont().drawString(g1, stext,
						x + (w >> 1), 39, 3);
				}
				else
				{
					MainController.getInstance().theme.getTextFont().drawString(g1,
						screen.getTitle(), x + (w >> 1), 39, 3);
				}
				x += w;
			}

			g1.setColor(MainController.getInstance().theme.getHighlightColor());
			UiUtils.drawBorder(g1, x, 30, 11, 19);
			g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
			UiUtils.drawBorder(g1, x + 1, 31, 9, 16);
			g1.setColor(MainController.getInstance().theme.getFillColor());
			g1.fillRect(x + 2, 32, 8, 16);
			ChatTheme.drawArrowRight(g1, x + 4 + 2, 38,
				MainController.getInstance().theme.getBorderColor());
		}
		else
		{
			// With five or fewer tabs, every tab is drawn left to right in list order; each is
			// raised and uses the bold font when isActive, whichever tab is current.
			for (int i = 0; i < panel.items.size(); i++)
			{
				Scene item = (Scene) panel.items.elementAt(i);
				if (item.isActive())
				{
					w = (MainController.getInstance().theme.getContentWidth() - 24) / 3;
				}
				else
				{
					w = (MainController.getInstance().theme.getContentWidth() - 24) / 3 - 30;
				}

				if (item.isActive())
				{
					tlen = MainController.getInstance().theme.getBoldFont().stringWidth(item.getTitle());
				}
				else
				{
					tlen = MainController.getInstance().theme.getTextFont().stringWidth(item.getTitle());
				}

				if (!item.isActive())
				{
					g1.setColor(MainController.getInstance().theme.getHighlightColor());
					UiUtils.drawBorder(g1, x, 30, w, 19);
					g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
					UiUtils.drawBorder(g1, x + 1, 31, w - 2, 16);
					if (item.isPending() && panel.blinkPhase)
					{
						g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
						UiUtils.drawBorder(g1, x + 1, 31, w - 2, 16);
						ChatTheme.drawColorRows(g1, x + 2, 32, w - 3, 16, iconsA);
					}
					else
					{
						g1.setColor(MainController.getInstance().theme.getFillColor());
						g1.fillRect(x + 2, 32, w - 3, 16);
					}
				}
				else
				{
					g1.setColor(MainController.getInstance().theme.getHighlightColor());
					UiUtils.drawBorder(g1, x, 28, w, 21);
					g1.setColor(MainController.getInstance().theme.getInnerBorderColor());
					UiUtils.drawBorder(g1, x + 1, 29, w - 2, 18);
					ChatTheme.drawColorRows(g1, x + 2, 32, w - 3, 20, iconsB);
				}

				if (item.isActive())
				{
					if (tlen > w - 6)
					{
						String stext = item.getTitle().substring(0, 4) + "...";
						MainController.getInstance().theme.getBoldFont().drawString(g1, stext,
							x + (w >> 1), 37, 3);
					}
					else
					{
						MainController.getInstance().theme.getBoldFont().drawString(g1,
							item.getTitle(), x + (w >> 1), 37, 3);
					}
				}
				else if (tlen > w - 6)
				{
					String stext = item.getTitle().substring(0, 4) + "...";
					MainController.getInstance().theme.getTextFont().drawString(g1, stext,
						x + (w >> 1), 39, 3);
				}
				else
				{
					MainController.getInstance().theme.getTextFont().drawString(g1,
						item.getTitle(), x + (w >> 1), 39, 3);
				}
				x += w;
			}
		}

		//Chay panelBlinkPhase thoi gian nhap nhay cua wap thoai neu co tin nhan goi den
		panel.blinkPhase = !panel.blinkPhase;
		// Scene content is drawn after the header, so it lies on top.
		if (this.currentItem != null)
		{
			this.currentItem.paintAll(g);
		}
	}
}
