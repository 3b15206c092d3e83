/*
 * Keeps an image loaded by chargerImage and draws it across the whole panel on each repaint.
 */
package vues;

import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * A panel that paints an image behind its children, stretched to its size.
 */
public class ImagePanel extends JPanel
{
	private Image image;

	public void chargerImage(File fichier)
	{
		try {
			// When no reader fits the file, ImageIO.read gives null and nothing is drawn.
			this.image = ImageIO.read(fichier);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		// Runs first so the background is cleared before the image goes on top.
		super.paintComponent(g);
		if (this.image != null)
		{
			g.drawImage(this.image, 0, 0, getWidth(), getHeight(), this);
		}
	}
}
