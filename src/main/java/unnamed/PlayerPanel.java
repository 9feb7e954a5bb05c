/*
 * Media player screen drawn with images from the shared MainController: artwork, a timeline with
 * elapsed and total time, play or pause with previous and next buttons, and a volume bar. A
 * PlayerController supplies position, duration and paused state, while state holds the last
 * command code. Key presses swap buttons to their highlighted images and report codes to the
 * subclass's onStateChanged. Previous and next report on key release; play/pause and the -1 and -2
 * keys report on press. paint lays everything out top-down from y on each call and reloads
 * size-dependent values only when the screen size changes.
 */
package unnamed;

import com.jalrolix.mchat.main.MainController;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public abstract class PlayerPanel extends Overlay 
{
	private Image artworkImage;
	private PlayerController player;
	private BitmapFont font;
	/**
	 * playIcon, drawn while playing, holds the playImage variants. pauseIcon, drawn while paused,
	 * holds the pauseImage variants.
	 */
	private Image pauseIcon;
	private Image playIcon;
	private Image prevIcon;
	private Image nextIcon;
	private MainController resources;
	/**
	 * Command code: 4 when a select press found the player playing, 3 when paused, 5 next, 6
	 * previous, 7 and 8 for the -1 and -2 keys; 4 is the starting value.
	 */
	private int state;
	private int drawX;
	private int drawY;
	private int barWidth;
	private int screenWidth;
	/**
	 * Zero until the first paint, so that paint loads the artwork and bar width unless the screen
	 * reports a zero size.
	 */
	private int cachedWidth = 0;
	private int cachedHeight = 0;
	
	public PlayerPanel(final String str, final PlayerController player) {
		super(str, 104);
		this.barWidth = 220;
		this.drawX = this.x;
		this.drawY = this.y;
		this.state = 4;
		this.player = player;
		this.resources = MainController.getInstance();
		this.font = this.resources.boldFont;
		this.prevIcon = this.resources.prevUnselectedImage;
		this.nextIcon = this.resources.nextUnselectedImage;
		this.playIcon = this.resources.playImage;
		this.pauseIcon = this.resources.pauseImage;
	}
	public final void resetIcons() {
		// Restores the starting state and the highlighted pause image.
		this.state = 4;
		this.pauseIcon = this.resources.pauseImage;
	}
	public final void resetState(final int state) {
		this.state = 4;
	}
	// Formats a player time as "mm:ss", rounding up to whole seconds.
	private static String formatTime(long time) {
		String str = "";
		// Values above 100000000 are first divided by 100, then every value is divided by 1000
		// twice. For example, 61500000 gives 61500, then 61 seconds with a remainder, rounded up
		// to 62 and printed as 01:02.
		if (time > 100000000L) {
			time /= 100L;
		}
		final int millis = (int)(time / 1000L);
		int seconds = millis / 1000;
		if (millis % 1000 != 0) {
			++seconds;
		}
		final int minutes = seconds / 60;
		// Minutes under 10 get a leading zero; 10 or more are printed as they are, so 125 minutes
		// gives 125:.
		if (minutes >= 10) {
			str = str + minutes + ":";
		}
		else if (minutes > 0) {
			str = "0" + minutes + ":";
		}
		else {
			str = "00:";
		}
		final int rest;
		// Seconds are padded the same way, and zero is printed as 00.
		if ((rest = seconds % 60) >= 10) {
			str += rest;
		}
		else if (rest > 0) {
			str = str + "0" + rest;
		}
		else {
			str += "00";
		}
		return str;
	}
	public abstract void onStateChanged(final int p0);
	public final synchronized void paint(final Graphics graphics) {
		final int displayWidth = MainController.getInstance().theme.getContentWidth();
		final int displayHeight = MainController.getInstance().theme.getScreenHeight();
		if (displayWidth != this.cachedWidth || displayHeight != this.cachedHeight) {
			this.cachedWidth = displayWidth;
			this.cachedHeight = displayHeight;
			// Screens up to 240 by 320 use the smaller artwork; a wider or taller one switches to
			// player2Image.
			if (this.cachedWidth <= 240 && this.cachedHeight <= 320) {
				this.artworkImage = this.resources.playerImage;
			}
			else {
				this.artworkImage = this.resources.player2Image;
			}
			this.screenWidth = MainController.getInstance().theme.getContentWidth();
			// Ten-pixel margins on each side of the timeline.
			this.barWidth = this.screenWidth - 20;
		}
		final int clipX = graphics.getClipX();
		final int clipY = graphics.getClipY();
		final int clipWidth = graphics.getClipWidth();
		final int clipHeight = graphics.getClipHeight();
		graphics.setClip(this.x, this.y, this.width, this.height);
		final int state = this.state;
		final Graphics graphics2;
		final Graphics graphics3 = graphics2 = graphics;
		final PlayerPanel playerScreen = this;
		playerScreen.drawY = playerScreen.y + 10;
		// The artwork is centred horizontally, 10 pixels below the top; drawX then becomes the
		// left margin for the timeline.
		this.drawX = this.x + (this.screenWidth - this.artworkImage.getWidth()) / 2;
		graphics2.drawImage(this.artworkImage, this.drawX, this.drawY, Graphics.TOP | Graphics.LEFT);
		final PlayerPanel playerScreen2 = this;
		playerScreen2.drawX = playerScreen2.x + 10;
		this.drawY += this.artworkImage.getHeight() + 10;
		graphics3.drawLine(this.drawX, this.drawY, this.barWidth + this.drawX, this.drawY);
		long duration;
		if ((duration = this.player.getDuration()) == 0L) {
			// A duration of zero is shown as 60000000, which formatTime prints as 01:00.
			duration = 60000000L;
		}
		this.font.drawString(graphics3, formatTime(this.player.getPosition()), this.drawX, this.drawY + 15, Graphics.LEFT | Graphics.VCENTER);
		this.font.drawString(graphics3, formatTime(duration), this.screenWidth - 40, this.drawY + 15, Graphics.LEFT | Graphics.VCENTER);
		if (duration != 0L) {
			// The ball's x is the elapsed fraction of barWidth minus 5: with barWidth 220, halfway
			// through it sits 107 pixels right of the margin.
			graphics3.drawImage(this.resources.timelineBallImage, (int)(this.drawX + (this.barWidth - 5) * this.player.getPosition() / duration), this.drawY, Graphics.LEFT | Graphics.VCENTER);
		}
		this.drawY += 15;
		if (this.player != null) {
			if (!this.player.isPaused()) {
				// Shift binds more loosely than minus, so this is (screenWidth - width) / 2, which
				// centres the button.
				graphics3.drawImage(this.playIcon, this.screenWidth - this.resources.playImage.getWidth() >> 1, this.drawY, Graphics.TOP | Graphics.LEFT);
			}
			else {
				graphics3.drawImage(this.pauseIcon, this.screenWidth - this.resources.pauseImage.getWidth() >> 1, this.drawY, Graphics.TOP | Graphics.LEFT);
			}
		}
		else {
			graphics3.drawImage(this.pauseIcon, this.screenWidth - this.resources.pauseImage.getWidth() >> 1, this.drawY, Graphics.TOP | Graphics.LEFT);
		}
		// Previous and next sit on either side of the centred button's left edge, 9 pixels lower,
		// placed by the widths of the highlighted images.
		graphics3.drawImage(this.prevIcon, (this.screenWidth - this.resources.pauseImage.getWidth()) / 2 - this.resources.prevImage.getWidth(), this.drawY + 9, Graphics.TOP | Graphics.LEFT);
		graphics3.drawImage(this.nextIcon, (this.screenWidth - this.resources.pauseImage.getWidth()) / 2 + this.resources.nextImage.getWidth() - 10, this.drawY + 9, Graphics.TOP | Graphics.LEFT);
		// Advances by the pause image's width, not its height.
		this.drawY += this.resources.pauseImage.getWidth() + 10;
		graphics3.drawImage(this.resources.volumeImage, (this.screenWidth - this.resources.volumeBarImage.getWidth()) / 2 - 10 - 10, this.drawY, Graphics.TOP | Graphics.LEFT);
		graphics3.drawImage(this.resources.volumeBarImage, (this.screenWidth - this.resources.volumeBarImage.getWidth()) / 2, this.drawY, Graphics.TOP | Graphics.LEFT);
		// The ball offset scales the free track length by the volume percent: a 100-pixel bar, a
		// 10-pixel ball and volume 50 give 45.
		final int ballOffset = (this.resources.volumeBarImage.getWidth() - this.resources.volumeBallImage.getWidth()) * MainController.getInstance().getVolume() / 100;
		graphics3.drawImage(this.resources.volumeBallImage, (this.screenWidth - this.resources.volumeBarImage.getWidth()) / 2 + ballOffset, this.drawY, Graphics.LEFT | Graphics.TOP);
		graphics.setClip(clipX, clipY, clipWidth, clipHeight);
	}
	public final boolean onKeyPressed(final int keyCode) {
		switch (keyCode) {
			case -5: {
				// Highlights the button for the command this press issues and reports it at once.
				if (!this.player.isPaused()) {
					this.pauseIcon = this.resources.pauseImage;
					this.state = 4;
				}
				else {
					this.playIcon = this.resources.playImage;
					this.state = 3;
				}
				this.onStateChanged(this.state);
				return true;
			}
			case -4: {
				// Next and previous only highlight here; the command is reported on release.
				this.nextIcon = this.resources.nextImage;
				this.state = 5;
				return true;
			}
			case -3: {
				this.prevIcon = this.resources.prevImage;
				this.state = 6;
				return true;
			}
			case -2: {
				this.onStateChanged(this.state = 8);
				return true;
			}
			case -1: {
				this.onStateChanged(this.state = 7);
				return true;
			}
			default: {
				return false;
			}
		}
	}
	public final boolean onKeyReleased(final int keyCode) {
		switch (keyCode) {
			case -5: {
				// Release removes the highlight from whichever of play or pause the press chose.
				if (this.state == 4) {
					this.pauseIcon = this.resources.pauseUnselectedImage;
				}
				else if (this.state == 3) {
					this.playIcon = this.resources.playUnselectedImage;
				}
				return true;
			}
			case -4: {
				// Next is reported only if the matching press set state 5, so a release without
				// that press does nothing.
				if (this.state == 5) {
					this.nextIcon = this.resources.nextUnselectedImage;
					this.onStateChanged(this.state);
				}
				return true;
			}
			case -3: {
				if (this.state == 6) {
					this.prevIcon = this.resources.prevUnselectedImage;
					this.onStateChanged(this.state);
				}
				return true;
			}
			default: {
				return false;
			}
		}
	}
	public final void update(long time) {
	}
	
	static {
		CalraRel.classLoaded("am");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("am");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
