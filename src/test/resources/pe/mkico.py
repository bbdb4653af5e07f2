import struct
def img(n, seed):
    px = bytes((seed + i * 7) & 0xFF for i in range(n * n * 4))
    return struct.pack('<IiiHHIIiiII', 40, n, 2 * n, 1, 32, 0, len(px), 0, 0, 0, 0) + px + bytes(4 * n)
imgs = [(16, img(16, 1)), (32, img(32, 2))]
out, off = struct.pack('<HHH', 0, 1, len(imgs)), 6 + 16 * len(imgs)
for n, b in imgs:
    out += struct.pack('<BBBBHHII', n, n, 0, 0, 1, 32, len(b), off); off += len(b)
open('app.ico', 'wb').write(out + b''.join(b for _, b in imgs))
