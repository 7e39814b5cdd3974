# Builds the Android resources with Debian's aapt: app res first, then each AAR's res as overlay.
# Makes the libraries' R classes (the app's own R.java is given) and target/app.ap_ for Robolectric.
set -e
cd "$(dirname "$0")"
T=target; mkdir -p $T/gen $T/classes
res=; pkgs=
for f in $T/aar-files/*.aar; do d=$T/aars/$(basename $f .aar); [ -d $d ] || (mkdir -p $d && cd $d && jar xf ../../../$f); done
# old aapt reads ids only as <item type="id">
sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' $T/aars/*/res/values/values.xml
# Debian's framework-res predates android:lStar
sed -i '/android:lStar/d' $T/aars/*/res/values/values.xml $T/aars/*/res/color*/*.xml 2>/dev/null || true
for d in $T/aars/*/; do
  [ -f $d/classes.jar ] && (cd $T/classes && jar xf ../../$d/classes.jar && rm -rf META-INF)
  if [ -d $d/res ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/gen --extra-packages "${pkgs#:}" -F $T/app.ap_
rm -f $T/gen/com/obmevio/EIDGuide/R.java
