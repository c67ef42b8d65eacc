/*
 * Panel that draws one image at its natural size in the top-left corner and reports that size as
 * its minimum, preferred and maximum size. Setting the image blocks until the image has loaded, so
 * its size is known before layout asks for it.
 */
package sat.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;

public class CanvasSAT extends Panel
{
  public static final String VERSION_HARVEST =
    "drversion = @(#) DISN05262APP : 0 : CanvasSAT.java";

  private Image backgroundImage = null;

  public CanvasSAT(Image bckImg)
  {
    super();
    this.setBackground(new Color(0xff, 0xff, 0xff));
    setBackgroundImage(bckImg);
  }
  public final Image getBackgroundImage()
  {
    return this.backgroundImage;
  }

  public Dimension getMaximumSize()
  {
    return getPreferredSize();
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  /**
   * With no image this falls back to the panel's default; an AWT image reports -1 for width and
   * height until it has loaded.
   */
  public Dimension getPreferredSize()
  {
    if (backgroundImage != null) {
      return new Dimension(backgroundImage.getWidth(this), backgroundImage.getHeight(this));
    } else {
      return super.getPreferredSize();
    }
  }

  public void paint(Graphics gr)
  {
    if (backgroundImage != null) {
      gr.drawImage(backgroundImage, 0, 0,
                   backgroundImage.getWidth(this), backgroundImage.getHeight(this),
                   this);
    }
  }

  public final void setBackgroundImage(Image image)
  {
    this.backgroundImage = image;
    try {
      MediaTracker mediaTracker = new MediaTracker(this);
      mediaTracker.addImage(backgroundImage, 1);
      // Blocks the calling thread, the constructor included, for up to 12 seconds; repaint and
      // validate then let layout pick up the new size.
      mediaTracker.waitForID(1, 12000L);
      this.repaint();
      this.validate();
    } catch (InterruptedException ex) {
      // On interruption the image is dropped, so nothing is painted and sizing falls back to the
      // panel default.
      backgroundImage = null;
    }
  }

}
