package mu.mutil;

public class UpdateBean {
 public String version;
}
