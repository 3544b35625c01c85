package game;

public final class Color {
   public int value;
   public int red;
   public int green;
   public int blue;

   /**
    * Example: 0x123456 gives value 0xFF123456, red 18, green 52, blue 86.
    */
   public Color(int color) {
      // force full alpha
      int opaque = color | -16777216;
      this.value = opaque;
      this.red = opaque >> 16 & 255;
      this.green = opaque >> 8 & 255;
      this.blue = opaque >> 0 & 255;
   }

   /**
    * Only value masks each component to 0–255; the fields keep the values as passed.
    */
   public Color(int red, int green, int blue) {
      this.value = blue & 255 | (red & 255) << 16 | -16777216 | (green & 255) << 8;
      this.red = red;
      this.green = green;
      this.blue = blue;
   }
}
