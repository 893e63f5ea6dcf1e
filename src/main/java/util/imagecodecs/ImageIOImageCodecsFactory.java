/*
 * Maps file-name extensions to ImageIO-backed writers for GIF, JPEG and PNG. Both accepts and
 * makeCodec scan the fixed codecs array through findCodecForExtension, which matches each codec's
 * aliases case-insensitively. Each codec then writes using its first alias as the ImageIO format
 * name.
 */
package util.imagecodecs;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import util.FileNameMangler;

public class ImageIOImageCodecsFactory implements ImageCodecsFactory {

	ImageIOCodec[] codecs = {
			new ImageIOCodec("gif", "GIF image files"),
			new ImageIOCodec(new String[]{"jpg", "jpeg"}, "JPEG image files"),
			new ImageIOCodec("png", "PNG image files")
	};

	/**
	 * Returned pairs follow the order of codecs, each being a primary extension and its
	 * description.
	 */
	public String[][] getDescriptions() {
		int length = codecs.length;
		String[][] descriptions = new String[length][];
		for (int i = 0; i < length; i++) {
			descriptions[i] = codecs[i].getDescription();
		}
		return descriptions;
	}

	@Override
	public boolean accepts(String fileName) {
		return findCodecForExtension(FileNameMangler.getFileExtension(fileName)) != -1;
	}

	/**
	 * Returns the first matching index or -1; for example "JPEG" matches index 1 via its "jpeg"
	 * alias.
	 */
	private int findCodecForExtension(String extension) {
		for (int i = 0; i < codecs.length; i++) {
			if (codecs[i].acceptsExtension(extension)) {
				return i;
			}
		}
		return -1;
	}

	public ImageCodec makeCodec(String extension) {
		int index = findCodecForExtension(extension);
		// Unknown extensions fall back to codecs[0], so callers always get the GIF writer rather
		// than null.
		if (index != -1) return codecs[index];
		else return codecs[0];
	}

	static class ImageIOCodec implements ImageCodec {

		private final String extension;

		private final String[] descr;
		private final String[] allExtensions;

		public ImageIOCodec(String[] allExtensions, String description) {
			// The first alias becomes the ImageIO format name, so the array must be non-empty.
			this.extension = allExtensions[0];
			descr = new String[]{extension, description};
			this.allExtensions = allExtensions;
		}

		public boolean acceptsExtension(String extension) {
			for (int i = 0; i < allExtensions.length; i++) {
				if (allExtensions[i].equalsIgnoreCase(extension)) {
					return true;
				}
			}
			return false;
		}

		public ImageIOCodec(String extension, String description) {
			this(new String[]{extension}, description);
		}

		public void saveToStream(BufferedImage image, BufferedOutputStream stream) throws IOException {
			// ImageIO.write returns false when no writer handles this image and format, which is
			// reported as an IOException.
			if (!ImageIO.write(image, extension, stream)) {
				throw new IOException("no " + extension + " writer for this image");
			}
		}

		public String[] getDescription() {
			return descr;
		}
	}

}
