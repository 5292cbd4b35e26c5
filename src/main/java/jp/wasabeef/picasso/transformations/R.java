package jp.wasabeef.picasso.transformations;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int gpuimage_show_loading = 0x7f0401d4;

    public static final int gpuimage_surface_type = 0x7f0401d5;

    private attr() {
    }
  }

  public static final class id {
    public static final int surface_view = 0x7f0a0304;

    public static final int texture_view = 0x7f0a033c;

    private id() {
    }
  }

  public static final class styleable {
    public static final int GPUImageView_gpuimage_show_loading = 0;

    public static final int GPUImageView_gpuimage_surface_type = 1;

    public static final int[] GPUImageView = {
      0x7f0401d4, 0x7f0401d5
    };

    private styleable() {
    }
  }
}
