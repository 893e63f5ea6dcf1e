/*
 * Tests ImageIOImageCodecsFactory against four expectations: its description table, which file
 * names it accepts, which format its codecs really write, and that the JPEG codec rejects an image
 * with alpha. Format checks encode a small image into memory and let ImageIO identify the
 * resulting bytes.
 */
package util.imagecodecs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;

import org.junit.Test;

public class ImageIOImageCodecsFactoryTest {

	ImageCodecsFactory factory = new ImageIOImageCodecsFactory();

	@Test
	public void describesTheThreeFormatsInOrder() {
		assertArrayEquals(new String[][]{
				{"gif", "GIF image files"},
				{"jpg", "JPEG image files"},
				{"png", "PNG image files"}
		}, factory.getDescriptions());
	}

	@Test
	public void acceptsOnlySupportedExtensions() {
		assertTrue(factory.accepts("PHOTO.PNG"));
		// Accepted although only "jpg" appears in the descriptions, and "PHOTO.PNG" shows matching
		// ignores case, so acceptance is wider than the description keys.
		assertTrue(factory.accepts("my.photo.jpeg"));
		assertFalse(factory.accepts("image.bmp"));
		assertFalse(factory.accepts("image"));
	}

	@Test
	public void savesInTheFormatTheExtensionNames() throws IOException {
		assertEquals("png", formatWrittenBy("png"));
		assertEquals("jpeg", formatWrittenBy("jpeg"));
		// An extension the factory does not accept still yields a codec, expected here to write
		// GIF.
		assertEquals("gif", formatWrittenBy("bmp"));
	}

	@Test(expected = IOException.class)
	public void refusesAnImageTheFormatCannotHold() throws IOException {
		// TYPE_INT_ARGB carries an alpha channel, which the jpg codec must refuse with an
		// IOException.
		factory.makeCodec("jpg").saveToStream(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), new BufferedOutputStream(new ByteArrayOutputStream()));
	}

	private String formatWrittenBy(String extension) throws IOException {
		BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		BufferedOutputStream stream = new BufferedOutputStream(bytes);
		factory.makeCodec(extension).saveToStream(image, stream);
		// BufferedOutputStream keeps bytes in its buffer until flushed; without this the byte
		// array could be empty.
		stream.flush();
		ImageInputStream input = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		// next() throws if no reader recognises the bytes; the name is lowercased because reader
		// names vary in case.
		return ImageIO.getImageReaders(input).next().getFormatName().toLowerCase();
	}

}
