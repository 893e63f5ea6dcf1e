/*
 * Prints every format description the factory offers, reads the image named by the first argument,
 * then tries to write it to each remaining argument path. A path is skipped as unsupported unless
 * the factory accepts its name; otherwise the codec is chosen from its extension. Each path gets
 * its own status line, and a failure on one does not stop the rest.
 */
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import util.FileNameMangler;
import util.imagecodecs.ImageCodecsFactory;
import util.imagecodecs.ImageIOImageCodecsFactory;

public class Convert {

	public static void main(String[] args) throws Exception {
		ImageCodecsFactory factory = new ImageIOImageCodecsFactory();
		for (String[] description : factory.getDescriptions()) {
			System.out.println(description[0] + ": " + description[1]);
		}
		BufferedImage image = ImageIO.read(new File(args[0]));
		for (int i = 1; i < args.length; i++) {
			if (!factory.accepts(args[i])) {
				System.out.println(args[i] + ": not supported");
				continue;
			}
			// Opening the FileOutputStream creates or truncates the file before encoding, so a
			// failed save can leave an empty or partial file; try-with-resources still closes it.
			try (BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(args[i]))) {
				factory.makeCodec(FileNameMangler.getFileExtension(args[i])).saveToStream(image, stream);
				System.out.println(args[i] + ": saved");
			} catch (Exception e) {
				System.out.println(args[i] + ": " + e.getMessage());
			}
		}
	}

}
