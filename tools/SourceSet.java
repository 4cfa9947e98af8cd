import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Copies the source roots into one folder, leaving out the files that left-out.txt names, so that
 * kotlinc and javac build every other file. Run as {@code java tools/SourceSet.java LIST PROJECT OUT ROOT...}.
 * LIST holds one path a line, relative to the PROJECT folder; '#' starts a comment.
 */
public class SourceSet {
  public static void main(String[] args) throws IOException {
    Path list = Path.of(args[0]);
    Path project = Path.of(args[1]).toAbsolutePath().normalize();
    Path out = Path.of(args[2]);
    Set<Path> leftOut = new HashSet<>();
    for (String line : Files.readAllLines(list)) {
      String path = line.replaceAll("#.*", "").trim();
      if (!path.isEmpty()) leftOut.add(project.resolve(path).normalize());
    }
    if (Files.exists(out)) {
      try (Stream<Path> walk = Files.walk(out)) {
        for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    }
    int copied = 0;
    for (int i = 3; i < args.length; i++) {
      Path root = Path.of(args[i]).toAbsolutePath().normalize();
      if (!Files.isDirectory(root)) continue;
      Path target = out.resolve(project.relativize(root).toString());
      try (Stream<Path> walk = Files.walk(root)) {
        for (Path p : walk.filter(Files::isRegularFile).collect(Collectors.toList())) {
          String name = p.getFileName().toString();
          if (!(name.endsWith(".kt") || name.endsWith(".java")) || leftOut.contains(p)) continue;
          Path dst = target.resolve(root.relativize(p).toString());
          Files.createDirectories(dst.getParent());
          Files.copy(p, dst);
          copied++;
        }
      }
    }
    System.out.println("SourceSet: " + copied + " files, " + leftOut.size() + " left out");
  }
}
